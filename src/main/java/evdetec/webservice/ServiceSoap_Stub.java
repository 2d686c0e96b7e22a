/*
 * A client proxy that turns each Java method call into a SOAP request to one remote service and
 * turns the reply back into Java values. Every operation method puts its arguments into an Object
 * array in the order of the matching request ComplexType. It then builds an Operation from a
 * static request Element and response Element, copies the stub's property table onto it, sets that
 * operation's SOAPAction, invokes it and unpacks slot 0 of the reply. The parallel _propertyNames
 * and _propertyValues arrays are the only instance state, and every call reads them. The static
 * initializer builds all Element descriptions when the class loads, before any method can run.
 */
package evdetec.webservice;

import java.rmi.RemoteException;

import javax.microedition.xml.rpc.ComplexType;
import javax.microedition.xml.rpc.Element;
import javax.microedition.xml.rpc.Operation;
import javax.microedition.xml.rpc.Type;
import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.Stub;

/**
 * Implements both the service interface and the JAX-RPC Stub contract, so callers can set
 * endpoint, credential or session properties through _setProperty and then call any operation
 * method. Each operation method builds a fresh Operation per call, and the only thing carried
 * between calls is the property table.
 */
public class ServiceSoap_Stub implements ServiceSoap, Stub
 {

  /**
   * Property names, paired by index with _propertyValues; _setProperty grows both arrays together
   * so index i always refers to the same pair. The table starts with only the endpoint-address
   * key, so every Operation gets the service URL without any setup by the caller.
   */
  private String[] _propertyNames ={
   "javax.xml.rpc.service.endpoint.address"
  };


  /**
   * Values matching _propertyNames by index; the single starting entry is the service endpoint
   * address that _prepOperation hands to each Operation. Every stored value has to be non-null,
   * because _prepOperation calls toString on each one before every call.
   */
  private Object[] _propertyValues ={
    "http://sms-gateway.example/symbianws/Service.asmx"
  };


  /**
   * Stores a property that applies to all later operation calls. A name already in the table has
   * its value replaced in place; a new name is appended by copying both arrays into arrays one
   * slot longer. Example: with only the endpoint key present (size 1), setting the user-name key
   * makes both arrays length 2 with the new pair at index 1, and setting it again only overwrites
   * index 1.
   */
  public void _setProperty (String name, Object value)
   {
    // Taken before the loop so that, if no match is found, it is also the index where the new pair
    // lands after growth.
    int size = _propertyNames.length;
    for (int i = 0; i < size; i++)
     {
      // Exact, case-sensitive match; updating the existing entry instead of appending keeps each
      // name in the table at most once.
      if (_propertyNames[i].equals (name))
       {
        _propertyValues[i] = value;
        // Returning here leaves both arrays at their current length when the name already exists.
        return;
      }
    }

    // No match was found: the names array is grown by one, and the existing entries are copied in
    // order so they stay aligned with their values.
    String[] newPropNames = new String[size + 1];
    System.arraycopy (_propertyNames, 0, newPropNames, 0, size);
    _propertyNames = newPropNames;

    // The values array is grown the same way, so both arrays keep equal length and matching
    // indexes.
    Object[] newPropValues = new Object[size + 1];
    System.arraycopy (_propertyValues, 0, newPropValues, 0, size);
    _propertyValues = newPropValues;

    // The new pair goes in the last slot, which is index size once both arrays are one longer.
    _propertyNames[size] = name;
    _propertyValues[size] = value;

  }


  /**
   * Looks a property up by exact name in the stub's own table first, so a value stored through
   * _setProperty, or the starting endpoint address, takes precedence over the fallbacks below.
   * Unset standard keys get fixed answers, and any other name raises JAXRPCException.
   */
  public Object _getProperty (String name)
   {
    // Linear scan over the parallel arrays; the table holds one entry per distinct name, so the
    // first match is the only one.
    for (int i = 0; i < _propertyNames.length; i++)
     {
      if (_propertyNames[i].equals (name))
       {
        return _propertyValues[i];
      }
    }

    // Standard address and credential keys that were never set report null instead of failing, so
    // callers can test whether they have been configured.
    if (
      "javax.xml.rpc.service.endpoint.address".equals (name) ||
      "javax.xml.rpc.security.auth.username".equals (name) ||
      "javax.xml.rpc.security.auth.password".equals (name)
      )
     {
      return null;
    }

    // Session maintenance reports false unless a value was stored for it, since nothing else in
    // this class turns it on.
    if ("javax.xml.rpc.session.maintain".equals (name))
     {
      return new Boolean (false);
    }

    // Any name outside the table and the standard keys is refused with the runtime JAXRPCException
    // rather than answered with null.
    throw new JAXRPCException (
      "Stub does not recognize property: " + name);
  }


  /**
   * Copies every stored property onto the Operation as a string, so the endpoint address and any
   * credentials set through _setProperty reach each call. Each operation method calls this before
   * setting its own SOAPAction, so the operation-specific value always replaces a stored property
   * of the same name.
   */
  protected void _prepOperation (Operation op)
   {
    for (int i = 0; i < _propertyNames.length; i++)
     {
      // toString turns non-string values, such as a Boolean session flag, into their text form,
      // since the properties are passed to the Operation as strings.
      op.setProperty (_propertyNames[i], _propertyValues[i].toString ());
    }
  }


  /**
   * Calls GetSubscriberID with the user name and password and returns the integer the service puts
   * in GetSubscriberIDResult. Its steps are the pattern every operation method here follows: build
   * the argument array, create the Operation from the static Elements, apply the stub properties,
   * set the SOAPAction, invoke, and unpack slot 0 of the reply.
   */
  public int getSubscriberID (String userName, String password)
    throws RemoteException
   {
    // Two slots, matching the two elements of the shared credential request type in the static
    // block; the order has to stay UserName then Password because invoke maps values by position.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    // The request and response Element descriptions are built once in the static initializer, and
    // every call to this method shares them; only the Operation itself is new per call.
    Operation op =
      Operation.newInstance (
        _qname_GetSubscriberID,    //name 
        _type_GetSubscriberID,   //request 
        _type_GetSubscriberIDResponse);  //response 
    // Has to run before invoke so the endpoint address and any credential properties are on the
    // Operation when it sends.
    _prepOperation (op);

    // Set after _prepOperation so the operation's own SOAPAction cannot be replaced by a stored
    // stub property with the same key.
    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSubscriberID");

    Object resultObj = null;
    try
     {
      // invoke serializes inputObject against the request Element, sends it, and parses the reply
      // into nested Object arrays shaped like the response Element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      // Transport failures arrive wrapped inside JAXRPCException; taking out the linked cause lets
      // callers handle them through the checked RemoteException that this method declares.
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        // Any other JAXRPCException, including one with no linked cause, is rethrown unchanged as
        // an unchecked exception.
        throw e;
      }
    }


    // The response ComplexType has exactly one element, so slot 0 of the parsed reply is the
    // GetSubscriberIDResult value.
    Object getSubscriberIDResultObj =
    ((Object[])resultObj)[0];

    // The result element is built with Type.INT and no occurrence bounds, so it is required and
    // arrives as an Integer, unwrapped here to a primitive.
    int result = (
      (Integer)getSubscriberIDResultObj).intValue ();
    return result;

  }


  /**
   * Fetches the caller's private groups as an ArrayOfString, or null when the reply leaves out
   * GetPrivateGroupsResult. The reply is unpacked through three layers of Object arrays: the
   * response element, the ArrayOfString complex type, and its repeated string element.
   */
  public evdetec.webservice.ArrayOfString getPrivateGroups (String userName, String password)
    throws RemoteException
   {
    // Same two-slot credential layout as getSubscriberID; the GetPrivateGroups request Element is
    // built on that same shared ComplexType.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetPrivateGroups,    //name 
        _type_GetPrivateGroups,   //request 
        _type_GetPrivateGroupsResponse);  //response 
    // The stub properties go on first so the SOAPAction set next is the one that takes effect.
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetPrivateGroups");

    Object resultObj = null;
    try
     {
      // On success resultObj is an Object array with one slot for the response's single result
      // element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      // A linked RemoteException means the exchange itself failed; it is rethrown as the declared
      // checked exception.
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 of the response is the GetPrivateGroupsResult element; because its type is the
    // ArrayOfString ComplexType, its value is itself an Object array with one slot per element of
    // that type.
    Object[] getPrivateGroupsResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    // The result element has minOccurs 0, so a reply without it gives null here and the method
    // returns null rather than an empty ArrayOfString.
    if (getPrivateGroupsResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The ArrayOfString type has a single element, the repeated string, so slot 0 holds every
      // returned string together.
      Object  stringObj = getPrivateGroupsResultObj[0];

      // Because that string element allows many occurrences, its value is an Object array with one
      // entry per returned string, in reply order.
      Object[] stringObjArray = (Object[])stringObj;
      // Copied into a String array of the same length because setString takes String[]; arraycopy
      // checks that each entry is a String. Example: a reply carrying three strings gives a
      // length-3 Object array and a length-3 String array in the same order.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Fetches public groups for the given credentials; it mirrors getPrivateGroups but names the
   * GetPublicGroups operation and reads GetPublicGroupsResult, with the same null result when that
   * element is absent.
   */
  public evdetec.webservice.ArrayOfString getPublicGroups (String userName, String password)
    throws RemoteException
   {
    // User name in slot 0 and password in slot 1, matching the shared credential request type.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetPublicGroups,    //name 
        _type_GetPublicGroups,   //request 
        _type_GetPublicGroupsResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetPublicGroups");

    Object resultObj = null;
    try
     {
      // The parsed reply follows the GetPublicGroupsResponse Element: one result slot holding an
      // ArrayOfString value.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is either the ArrayOfString value as an Object array or null if GetPublicGroupsResult
    // was left out.
    Object[] getPublicGroupsResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getPublicGroupsResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The only element of the ArrayOfString type is the repeated string, so its values are in
      // slot 0.
      Object  stringObj = getPublicGroupsResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // The String array is sized from the received entry count, so an ArrayOfString with zero
      // strings gives an empty array, not null.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Sends user name, password and a package identifier to GetSmartCashBill and returns the string
   * result directly, with no array unpacking.
   */
  public java.lang.String getSmartCashBill (String userName, String password, int smartCashPackageID)
    throws RemoteException
   {
    Object[]  inputObject = new Object[3];

    inputObject[0] = userName;
    inputObject[1] = password;
    // The int is wrapped in an Integer because invoke takes an Object array; slot 2 matches the
    // SmartCashPackageID element that follows UserName and Password in the request type.
    inputObject[2] = new Integer (
      smartCashPackageID);

    Operation op =
      Operation.newInstance (
        _qname_GetSmartCashBill,    //name 
        _type_GetSmartCashBill,   //request 
        _type_GetSmartCashBillResponse);  //response 
    // Puts the endpoint and any credentials on this Operation before the SOAPAction is set.
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSmartCashBill");

    Object resultObj = null;
    try
     {
      // The request element for this operation has three children, so invoke expects exactly the
      // three values built above.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 holds the GetSmartCashBillResult value, which is a plain string rather than a nested
    // array.
    Object getSmartCashBillResultObj =
    ((Object[])resultObj)[0];

    // GetSmartCashBillResult is an optional string element (minOccurs 0), so this cast yields null
    // when the reply omits it.
    java.lang.String result = (java.lang.String)getSmartCashBillResultObj;
    return result;

  }


  /**
   * Lists packages through the GetSmartCashPakages operation, sending only the credentials, and
   * unpacks the reply the same way as getPrivateGroups, returning null when the result element is
   * absent.
   */
  public evdetec.webservice.ArrayOfString getSmartCashPakages (String userName, String password)
    throws RemoteException
   {
    // Two-slot credential layout; the GetSmartCashPakages request Element is built on the shared
    // user-name and password type.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetSmartCashPakages,    //name 
        _type_GetSmartCashPakages,   //request 
        _type_GetSmartCashPakagesResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSmartCashPakages");

    Object resultObj = null;
    try
     {
      // The parsed reply follows GetSmartCashPakagesResponse: a single slot whose value is the
      // ArrayOfString content.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Unwraps the response to the ArrayOfString content; null here means the optional result
    // element was not in the reply.
    Object[] getSmartCashPakagesResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getSmartCashPakagesResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // Slot 0 of the ArrayOfString content is the repeated string element's values.
      Object  stringObj = getSmartCashPakagesResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // One String slot per received entry, copied in reply order so index i here matches the ith
      // string the service sent.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Requests the sent messages between fromIndex and toIndex and returns them as an ArrayOfString,
   * or null if the result element is absent. The bounds go to the service exactly as given; the
   * stub checks neither their order nor their sign.
   */
  public evdetec.webservice.ArrayOfString getSentMessages (String userName, String password, int fromIndex, int toIndex)
    throws RemoteException
   {
    // Four slots: the two credentials followed by the two range bounds.
    Object[]  inputObject = new Object[4];

    inputObject[0] = userName;
    inputObject[1] = password;
    // fromIndex goes in slot 2 to line up with the FromIndex element that comes after UserName and
    // Password in the request type.
    inputObject[2] = new Integer (
      fromIndex);
    // toIndex takes slot 3, matching ToIndex as the last request element.
    inputObject[3] = new Integer (
      toIndex);

    Operation op =
      Operation.newInstance (
        _qname_GetSentMessages,    //name 
        _type_GetSentMessages,   //request 
        _type_GetSentMessagesResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSentMessages");

    Object resultObj = null;
    try
     {
      // The response Element for this operation wraps a single optional ArrayOfString result.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Response slot 0 is the ArrayOfString content, or null when GetSentMessagesResult was left
    // out of the reply.
    Object[] getSentMessagesResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getSentMessagesResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The repeated string's values sit in slot 0 of the ArrayOfString content.
      Object  stringObj = getSentMessagesResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // The String array is exactly as long as the received list; a reply with an empty list gives
      // a zero-length array.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Unlike most operations here, sends no credentials: only three integers, the message ID
   * followed by the range bounds, matching a request type whose elements are MessageID, FromIndex
   * and ToIndex. Returns the ArrayOfString result, or null when the result element is absent.
   */
  public evdetec.webservice.ArrayOfString getSentOutMessages (int messageID, int fromIndex, int toIndex)
    throws RemoteException
   {
    // Three slots, all boxed integers, in MessageID, FromIndex, ToIndex order.
    Object[]  inputObject = new Object[3];

    // Slot 0 is the MessageID element; the range bounds follow in slots 1 and 2.
    inputObject[0] = new Integer (
      messageID);
    inputObject[1] = new Integer (
      fromIndex);
    inputObject[2] = new Integer (
      toIndex);

    Operation op =
      Operation.newInstance (
        _qname_GetSentOutMessages,    //name 
        _type_GetSentOutMessages,   //request 
        _type_GetSentOutMessagesResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSentOutMessages");

    Object resultObj = null;
    try
     {
      // Because this request carries no user name or password elements, only properties stored on
      // the stub can supply credentials.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Response slot 0 is the ArrayOfString content or null if GetSentOutMessagesResult was
    // missing.
    Object[] getSentOutMessagesResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getSentOutMessagesResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // ArrayOfString has one element, so its repeated string values are found in slot 0.
      Object  stringObj = getSentOutMessagesResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // Entry count and order are kept as received when converting to String[].
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Fetches the caller's contacts through GetContacts using only the credentials, and returns them
   * as an ArrayOfString, or null when the result element is absent.
   */
  public evdetec.webservice.ArrayOfString getContacts (String userName, String password)
    throws RemoteException
   {
    // Two credential slots, matching the shared request type the GetContacts Element is built on.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetContacts,    //name 
        _type_GetContacts,   //request 
        _type_GetContactsResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetContacts");

    Object resultObj = null;
    try
     {
      // The reply is parsed into the GetContactsResponse shape: one slot holding the ArrayOfString
      // content.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 gives the ArrayOfString content; null here means the optional result element was
    // absent.
    Object[] getContactsResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getContactsResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The ArrayOfString content has one slot, which holds all returned strings.
      Object  stringObj = getContactsResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // The copy keeps the reply's order, so each contact string keeps its position.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Submits a message through SendMessage with eight arguments and returns the service's boolean
   * result. The argument order has to match the eight elements of the SendMessage request type
   * exactly, since invoke maps values by position.
   */
  public boolean sendMessage (String userName, String password, String messageBody, String recipients, boolean scheduled, String sendDateTime, int tagNameID, boolean useDefaultGroupTagName)
    throws RemoteException
   {
    // Eight slots, one per request element: UserName, Password, MessageBody, Recipients,
    // Scheduled, SendDateTime, TagNameID, UseDefaultGroupTagName.
    Object[]  inputObject = new Object[8];

    inputObject[0] = userName;
    inputObject[1] = password;
    // MessageBody and Recipients are optional string elements, so they are passed as given with no
    // local checks.
    inputObject[2] = messageBody;
    inputObject[3] = recipients;
    // Scheduled is a Type.BOOLEAN element with default occurrence bounds, so it is always sent and
    // needs a Boolean wrapper.
    inputObject[4] = new Boolean (
      scheduled);
    // The send time is an optional string element; the stub passes it as given and does not parse
    // or check its format.
    inputObject[5] = sendDateTime;
    // TagNameID is a required int element, wrapped because the argument array holds objects.
    inputObject[6] = new Integer (
      tagNameID);
    // The last flag fills slot 7, matching UseDefaultGroupTagName as the final request element.
    inputObject[7] = new Boolean (
      useDefaultGroupTagName);

    Operation op =
      Operation.newInstance (
        _qname_SendMessage,    //name 
        _type_SendMessage,   //request 
        _type_SendMessageResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/SendMessage");

    Object resultObj = null;
    try
     {
      // The request Element for SendMessage declares exactly these eight children, so the array
      // length and order must not change without changing the static block too.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 holds the single SendMessageResult value.
    Object sendMessageResultObj =
    ((Object[])resultObj)[0];

    // SendMessageResult is declared as a required Type.BOOLEAN element, so the reply value is a
    // Boolean unwrapped here.
    boolean result = (
      (Boolean)sendMessageResultObj).booleanValue ();
    return result;

  }


  /**
   * Asks GetMessageCost for the cost of one message to one recipient and returns the integer
   * result. It sends no user name or password, only the Recipient and MessageBody elements.
   */
  public int getMessageCost (String recipient, String messageBody)
    throws RemoteException
   {
    // Two slots, but unlike the credential operations they hold Recipient then MessageBody,
    // matching the GetMessageCost request type.
    Object[]  inputObject = new Object[2];

    inputObject[0] = recipient;
    inputObject[1] = messageBody;

    Operation op =
      Operation.newInstance (
        _qname_GetMessageCost,    //name 
        _type_GetMessageCost,   //request 
        _type_GetMessageCostResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetMessageCost");

    Object resultObj = null;
    try
     {
      // The response carries a single required integer element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is the GetMessageCostResult value.
    Object getMessageCostResultObj =
    ((Object[])resultObj)[0];

    // Declared Type.INT with default bounds, so the value arrives as an Integer and is unwrapped.
    int result = (
      (Integer)getMessageCostResultObj).intValue ();
    return result;

  }


  /**
   * Fetches the subscriber's tag names through GetSubscriberTagNames using only the credentials,
   * and returns an ArrayOfString or null if the result element is absent.
   */
  public evdetec.webservice.ArrayOfString getSubscriberTagNames (String userName, String password)
    throws RemoteException
   {
    // Credential pair in UserName, Password order, as the shared request type expects.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetSubscriberTagNames,    //name 
        _type_GetSubscriberTagNames,   //request 
        _type_GetSubscriberTagNamesResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSubscriberTagNames");

    Object resultObj = null;
    try
     {
      // Parsed into the GetSubscriberTagNamesResponse shape, whose one element is an optional
      // ArrayOfString.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Unwraps slot 0 to the ArrayOfString content; an absent result element shows up as null.
    Object[] getSubscriberTagNamesResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getSubscriberTagNamesResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The single slot of the ArrayOfString content holds every returned string.
      Object  stringObj = getSubscriberTagNamesResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // The String array matches the received entry count, keeping reply order.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Fetches template types through GetSMSTemplatesType using the credentials; the reply is
   * unpacked into an ArrayOfString, or null when the result element is absent.
   */
  public evdetec.webservice.ArrayOfString getSMSTemplatesType (String userName, String password)
    throws RemoteException
   {
    // Credential pair for the shared two-element request type.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetSMSTemplatesType,    //name 
        _type_GetSMSTemplatesType,   //request 
        _type_GetSMSTemplatesTypeResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSMSTemplatesType");

    Object resultObj = null;
    try
     {
      // The response is a single optional ArrayOfString element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is the ArrayOfString content or null.
    Object[] getSMSTemplatesTypeResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getSMSTemplatesTypeResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The repeated string values are in slot 0 of that content.
      Object  stringObj = getSMSTemplatesTypeResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // Converted one-for-one into String[] for setString.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Fetches templates for a single template type identifier through GetSMSTemplates. No
   * credentials are sent; the request type has only the TemplateTypeID element.
   */
  public evdetec.webservice.ArrayOfString getSMSTemplates (int templateTypeID)
    throws RemoteException
   {
    // One slot, since the request type has a single element.
    Object[]  inputObject = new Object[1];

    // Boxed because the argument array holds objects; TemplateTypeID is a required int element.
    inputObject[0] = new Integer (
      templateTypeID);

    Operation op =
      Operation.newInstance (
        _qname_GetSMSTemplates,    //name 
        _type_GetSMSTemplates,   //request 
        _type_GetSMSTemplatesResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetSMSTemplates");

    Object resultObj = null;
    try
     {
      // The reply follows GetSMSTemplatesResponse, which wraps a single optional ArrayOfString.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is the ArrayOfString content; a missing result element gives null and so a null
    // return.
    Object[] getSMSTemplatesResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getSMSTemplatesResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // All template strings sit together in slot 0 of the content.
      Object  stringObj = getSMSTemplatesResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // The String array takes its length from the reply, so an empty list stays empty rather than
      // null.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Fetches the operators list through GetOperatorsList using only the credentials, returning an
   * ArrayOfString or null if the result element is absent.
   */
  public evdetec.webservice.ArrayOfString getOperatorsList (String userName, String password)
    throws RemoteException
   {
    // Credential pair, ordered as the shared request type expects.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetOperatorsList,    //name 
        _type_GetOperatorsList,   //request 
        _type_GetOperatorsListResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetOperatorsList");

    Object resultObj = null;
    try
     {
      // The reply has one optional ArrayOfString element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is the ArrayOfString content, or null.
    Object[] getOperatorsListResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getOperatorsListResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The repeated string element's values are in slot 0.
      Object  stringObj = getOperatorsListResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // Each received entry is copied in order into the String array.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Fetches registration types through GetRegistrationTypeList using only the credentials, and
   * unpacks the reply like the other list operations.
   */
  public evdetec.webservice.ArrayOfString getRegistrationTypeList (String userName, String password)
    throws RemoteException
   {
    // Two credential slots for the shared request type.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetRegistrationTypeList,    //name 
        _type_GetRegistrationTypeList,   //request 
        _type_GetRegistrationTypeListResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetRegistrationTypeList");

    Object resultObj = null;
    try
     {
      // The reply has one optional ArrayOfString element, GetRegistrationTypeListResult.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is the ArrayOfString content; null means the result element was absent.
    Object[] getRegistrationTypeListResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getRegistrationTypeListResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // Slot 0 of the content holds all returned strings.
      Object  stringObj = getRegistrationTypeListResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // The array is sized from the reply, one slot per string.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Asks GetCredit for the subscriber's credit using the credentials and returns the integer
   * result.
   */
  public int getCredit (String userName, String password)
    throws RemoteException
   {
    // Credential pair for the shared request type the GetCredit Element uses.
    Object[]  inputObject = new Object[2];

    inputObject[0] = userName;
    inputObject[1] = password;

    Operation op =
      Operation.newInstance (
        _qname_GetCredit,    //name 
        _type_GetCredit,   //request 
        _type_GetCreditResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetCredit");

    Object resultObj = null;
    try
     {
      // The reply has a single required integer element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is GetCreditResult.
    Object getCreditResultObj =
    ((Object[])resultObj)[0];

    // Type.INT with default bounds, so it arrives as an Integer and is unwrapped to int.
    int result = (
      (Integer)getCreditResultObj).intValue ();
    return result;

  }


  /**
   * Fetches details of one private group through GetPrivateGroupDetails, sending the credentials
   * and the group's integer identifier, and returns an ArrayOfString or null if the result element
   * is absent.
   */
  public evdetec.webservice.ArrayOfString getPrivateGroupDetails (String userName, String password, int privateGroupID)
    throws RemoteException
   {
    // Three slots: credentials, then the group identifier.
    Object[]  inputObject = new Object[3];

    inputObject[0] = userName;
    inputObject[1] = password;
    // Boxed and placed in slot 2 to match the PrivateGroupID element after UserName and Password.
    inputObject[2] = new Integer (
      privateGroupID);

    Operation op =
      Operation.newInstance (
        _qname_GetPrivateGroupDetails,    //name 
        _type_GetPrivateGroupDetails,   //request 
        _type_GetPrivateGroupDetailsResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetPrivateGroupDetails");

    Object resultObj = null;
    try
     {
      // The request type for this call is also used by GetPrivateGroupContacts; the reply here is
      // one optional ArrayOfString.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is the ArrayOfString content or null.
    Object[] getPrivateGroupDetailsResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getPrivateGroupDetailsResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // The repeated string values are in slot 0.
      Object  stringObj = getPrivateGroupDetailsResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // Copied one-for-one, keeping reply order.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Fetches the contacts of one private group through GetPrivateGroupContacts; the request is
   * built on the same credentials-plus-PrivateGroupID type as getPrivateGroupDetails, and the
   * reply is unpacked the same way.
   */
  public evdetec.webservice.ArrayOfString getPrivateGroupContacts (String userName, String password, int privateGroupID)
    throws RemoteException
   {
    // Same three-slot layout as getPrivateGroupDetails, because both operations share one request
    // ComplexType.
    Object[]  inputObject = new Object[3];

    inputObject[0] = userName;
    inputObject[1] = password;
    // The group identifier is boxed into slot 2, matching PrivateGroupID.
    inputObject[2] = new Integer (
      privateGroupID);

    Operation op =
      Operation.newInstance (
        _qname_GetPrivateGroupContacts,    //name 
        _type_GetPrivateGroupContacts,   //request 
        _type_GetPrivateGroupContactsResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/GetPrivateGroupContacts");

    Object resultObj = null;
    try
     {
      // The reply holds one optional ArrayOfString result.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 gives the ArrayOfString content; null means no result element came back.
    Object[] getPrivateGroupContactsResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (getPrivateGroupContactsResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // Slot 0 of that content holds every returned string.
      Object  stringObj = getPrivateGroupContactsResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // String array length equals the received entry count.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Creates a private group through CreatePrivateGroup from the credentials, a group name and a
   * tag-name identifier. The service answers with an ArrayOfString rather than a flag, unpacked as
   * in the list operations, or null if the result element is absent.
   */
  public evdetec.webservice.ArrayOfString createPrivateGroup (String userName, String password, String groupName, int tagNameID)
    throws RemoteException
   {
    // Four slots: UserName, Password, GroupName, TagNameID.
    Object[]  inputObject = new Object[4];

    inputObject[0] = userName;
    inputObject[1] = password;
    // GroupName is an optional string element and is passed as given.
    inputObject[2] = groupName;
    // TagNameID is a required int, boxed into the last slot.
    inputObject[3] = new Integer (
      tagNameID);

    Operation op =
      Operation.newInstance (
        _qname_CreatePrivateGroup,    //name 
        _type_CreatePrivateGroup,   //request 
        _type_CreatePrivateGroupResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/CreatePrivateGroup");

    Object resultObj = null;
    try
     {
      // The reply is one optional ArrayOfString element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is the ArrayOfString content or null.
    Object[] createPrivateGroupResultObj =
    (Object[])((Object[])resultObj)[0];

    evdetec.webservice.ArrayOfString result;
    if (createPrivateGroupResultObj == null)
     {
      result = null;
    }

    else
     {
      result = new evdetec.webservice.ArrayOfString();
      // All returned strings are in slot 0 of that content.
      Object  stringObj = createPrivateGroupResultObj[0];

      Object[] stringObjArray = (Object[])stringObj;
      // Copied in reply order into the String array passed to setString.
      String[] stringArray = new String[stringObjArray.length];
      System.arraycopy (stringObjArray, 0, stringArray, 0, stringObjArray.length);
      result.setString (stringArray);
    }

    return result;

  }


  /**
   * Deletes private groups through DeletePrivateGroup and returns the service's boolean result.
   * The group identifiers go as a single string element, not an array; the stub neither splits nor
   * checks it.
   */
  public boolean deletePrivateGroup (String userName, String password, String privateGroupIDs)
    throws RemoteException
   {
    // Three slots: the credentials and the identifier string.
    Object[]  inputObject = new Object[3];

    inputObject[0] = userName;
    inputObject[1] = password;
    // Passed as one optional string in slot 2, matching the PrivateGroupIDs element.
    inputObject[2] = privateGroupIDs;

    Operation op =
      Operation.newInstance (
        _qname_DeletePrivateGroup,    //name 
        _type_DeletePrivateGroup,   //request 
        _type_DeletePrivateGroupResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/DeletePrivateGroup");

    Object resultObj = null;
    try
     {
      // The reply has a single required boolean element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is DeletePrivateGroupResult.
    Object deletePrivateGroupResultObj =
    ((Object[])resultObj)[0];

    // Declared Type.BOOLEAN with default bounds, so it arrives as a Boolean and is unwrapped.
    boolean result = (
      (Boolean)deletePrivateGroupResultObj).booleanValue ();
    return result;

  }


  /**
   * Updates a private group through EditPrivateGroup with the credentials, the group identifier, a
   * new name and a tag-name identifier, and returns the boolean result.
   */
  public boolean editPrivateGroup (String userName, String password, int privateGroupID, String groupName, int tagNameID)
    throws RemoteException
   {
    // Five slots in the order UserName, Password, PrivateGroupID, GroupName, TagNameID.
    Object[]  inputObject = new Object[5];

    inputObject[0] = userName;
    inputObject[1] = password;
    // The group identifier is boxed into slot 2, before the name.
    inputObject[2] = new Integer (
      privateGroupID);
    inputObject[3] = groupName;
    // The tag-name identifier is boxed into slot 4, the last request element.
    inputObject[4] = new Integer (
      tagNameID);

    Operation op =
      Operation.newInstance (
        _qname_EditPrivateGroup,    //name 
        _type_EditPrivateGroup,   //request 
        _type_EditPrivateGroupResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/EditPrivateGroup");

    Object resultObj = null;
    try
     {
      // The reply carries one required boolean.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is EditPrivateGroupResult.
    Object editPrivateGroupResultObj =
    ((Object[])resultObj)[0];

    // Arrives as a Boolean and is unwrapped.
    boolean result = (
      (Boolean)editPrivateGroupResultObj).booleanValue ();
    return result;

  }


  /**
   * Changes a contact-to-group link through EditContactPrivateGroup using the credentials and
   * three integer identifiers, and returns the boolean result.
   */
  public boolean editContactPrivateGroup (String userName, String password, int contactPrivateGroupID, int contactID, int privateGroupID)
    throws RemoteException
   {
    // Five slots: two credentials, then three boxed integers.
    Object[]  inputObject = new Object[5];

    inputObject[0] = userName;
    inputObject[1] = password;
    // Slot 2 is ContactPrivateGroupID, the link's own identifier.
    inputObject[2] = new Integer (
      contactPrivateGroupID);
    // Slot 3 is ContactID.
    inputObject[3] = new Integer (
      contactID);
    // Slot 4 is PrivateGroupID, matching the last element of the request type.
    inputObject[4] = new Integer (
      privateGroupID);

    Operation op =
      Operation.newInstance (
        _qname_EditContactPrivateGroup,    //name 
        _type_EditContactPrivateGroup,   //request 
        _type_EditContactPrivateGroupResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/EditContactPrivateGroup");

    Object resultObj = null;
    try
     {
      // The reply has a single required boolean element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is EditContactPrivateGroupResult.
    Object editContactPrivateGroupResultObj =
    ((Object[])resultObj)[0];

    // Unwrapped from the Boolean the reply parser produces.
    boolean result = (
      (Boolean)editContactPrivateGroupResultObj).booleanValue ();
    return result;

  }


  /**
   * Adds a contact to several groups at once through ContactAddToMultiGroups. All five arguments
   * are strings, including the group identifiers as one string, and the service returns an
   * integer.
   */
  public int contactAddToMultiGroups (String userName, String password, String MSISDN, String contactName, String privateGroupIDs)
    throws RemoteException
   {
    // Five slots: UserName, Password, MSISDN, ContactName, PrivateGroupIDs.
    Object[]  inputObject = new Object[5];

    inputObject[0] = userName;
    inputObject[1] = password;
    // The MSISDN and contact name are optional string elements and are sent as given.
    inputObject[2] = MSISDN;
    inputObject[3] = contactName;
    // The group identifiers are sent as one string in slot 4, reusing the PrivateGroupIDs element
    // also used by DeletePrivateGroup.
    inputObject[4] = privateGroupIDs;

    Operation op =
      Operation.newInstance (
        _qname_ContactAddToMultiGroups,    //name 
        _type_ContactAddToMultiGroups,   //request 
        _type_ContactAddToMultiGroupsResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/ContactAddToMultiGroups");

    Object resultObj = null;
    try
     {
      // The reply has one required integer element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is ContactAddToMultiGroupsResult.
    Object contactAddToMultiGroupsResultObj =
    ((Object[])resultObj)[0];

    // Declared Type.INT with default bounds, so it arrives as an Integer.
    int result = (
      (Integer)contactAddToMultiGroupsResultObj).intValue ();
    return result;

  }


  /**
   * Removes contact-to-group links through DeleteContactPrivateGroup, passing their identifiers as
   * one string, and returns the boolean result.
   */
  public boolean deleteContactPrivateGroup (String userName, String password, String contactPrivateGroupIDs)
    throws RemoteException
   {
    // Three slots: the credentials and the identifier string.
    Object[]  inputObject = new Object[3];

    inputObject[0] = userName;
    inputObject[1] = password;
    // Passed unchanged as the optional ContactPrivateGroupIDs string element.
    inputObject[2] = contactPrivateGroupIDs;

    Operation op =
      Operation.newInstance (
        _qname_DeleteContactPrivateGroup,    //name 
        _type_DeleteContactPrivateGroup,   //request 
        _type_DeleteContactPrivateGroupResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/DeleteContactPrivateGroup");

    Object resultObj = null;
    try
     {
      // The reply carries one required boolean.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is DeleteContactPrivateGroupResult.
    Object deleteContactPrivateGroupResultObj =
    ((Object[])resultObj)[0];

    // Unwrapped from the Boolean in the parsed reply.
    boolean result = (
      (Boolean)deleteContactPrivateGroupResultObj).booleanValue ();
    return result;

  }


  /**
   * Sends a string to the UrlEncode operation and returns the service's reply; the encoding
   * happens on the remote side, not locally. No credentials are sent.
   */
  public java.lang.String urlEncode (java.lang.String originalString)
    throws RemoteException
   {
    // One slot for the single OriginalString element.
    Object[]  inputObject = new Object[1];

    inputObject[0] = originalString;

    Operation op =
      Operation.newInstance (
        _qname_UrlEncode,    //name 
        _type_UrlEncode,   //request 
        _type_UrlEncodeResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/UrlEncode");

    Object resultObj = null;
    try
     {
      // The reply has one optional string element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is UrlEncodeResult.
    Object urlEncodeResultObj =
    ((Object[])resultObj)[0];

    // An optional string element, so the result is null when the reply omits it.
    java.lang.String result = (java.lang.String)urlEncodeResultObj;
    return result;

  }


  /**
   * Sends an encoded string to the UrlDecode operation and returns the reply string; the decoding
   * is done by the service. No credentials are sent.
   */
  public java.lang.String urlDecode (java.lang.String encodedMessage)
    throws RemoteException
   {
    // One slot for the single EncodedMessage element.
    Object[]  inputObject = new Object[1];

    inputObject[0] = encodedMessage;

    Operation op =
      Operation.newInstance (
        _qname_UrlDecode,    //name 
        _type_UrlDecode,   //request 
        _type_UrlDecodeResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/UrlDecode");

    Object resultObj = null;
    try
     {
      // The reply has one optional string element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is UrlDecodeResult.
    Object urlDecodeResultObj =
    ((Object[])resultObj)[0];

    // Null when the optional result element is missing from the reply.
    java.lang.String result = (java.lang.String)urlDecodeResultObj;
    return result;

  }


  /**
   * Deletes contacts through DeleteContact, passing their identifiers as one string, and returns
   * the boolean result.
   */
  public boolean deleteContact (String userName, String password, String contactIDs)
    throws RemoteException
   {
    // Three slots: the credentials and the ContactIDs string.
    Object[]  inputObject = new Object[3];

    inputObject[0] = userName;
    inputObject[1] = password;
    // Sent unchanged in slot 2 as the optional ContactIDs string element.
    inputObject[2] = contactIDs;

    Operation op =
      Operation.newInstance (
        _qname_DeleteContact,    //name 
        _type_DeleteContact,   //request 
        _type_DeleteContactResponse);  //response 
    _prepOperation (op);

    op.setProperty (
      "javax.xml.rpc.soap.http.soapaction.uri", 
      "http://tempuri.org/DeleteContact");

    Object resultObj = null;
    try
     {
      // The reply has one required boolean element.
      resultObj = op.invoke (inputObject);
    }

    catch (javax.xml.rpc.JAXRPCException e)
     {
      Throwable cause = e.getLinkedCause (  );
      if (cause instanceof java.rmi.RemoteException)
       {
        throw (java.rmi.RemoteException)cause;
      }
      else
       {
        throw e;
      }
    }


    // Slot 0 is DeleteContactResult.
    Object deleteContactResultObj =
    ((Object[])resultObj)[0];

    // Unwrapped from the Boolean in the parsed reply.
    boolean result = (
      (Boolean)deleteContactResultObj).booleanValue ();
    return result;

  }

  /* Operation Name      */
  protected static final QName _qname_ContactAddToMultiGroups = new QName (
    "http://tempuri.org/", 
    "ContactAddToMultiGroups");


  /* Response QName      */
  protected static final QName _qname_ContactAddToMultiGroupsResponse = new QName (
    "http://tempuri.org/", 
    "ContactAddToMultiGroupsResponse");


  /* Result QName        */
  protected static final QName _qname_ContactAddToMultiGroupsResult = new QName (
    "http://tempuri.org/", 
    "ContactAddToMultiGroupsResult");


  /* Element QName       */
  protected static final QName _qname_ContactID = new QName (
    "http://tempuri.org/", 
    "ContactID");


  /* Element QName       */
  protected static final QName _qname_ContactIDs = new QName (
    "http://tempuri.org/", 
    "ContactIDs");


  /* Element QName       */
  protected static final QName _qname_ContactName = new QName (
    "http://tempuri.org/", 
    "ContactName");


  /* Element QName       */
  protected static final QName _qname_ContactPrivateGroupID = new QName (
    "http://tempuri.org/", 
    "ContactPrivateGroupID");


  /* Element QName       */
  protected static final QName _qname_ContactPrivateGroupIDs = new QName (
    "http://tempuri.org/", 
    "ContactPrivateGroupIDs");


  /* Operation Name      */
  protected static final QName _qname_CreatePrivateGroup = new QName (
    "http://tempuri.org/", 
    "CreatePrivateGroup");


  /* Response QName      */
  protected static final QName _qname_CreatePrivateGroupResponse = new QName (
    "http://tempuri.org/", 
    "CreatePrivateGroupResponse");


  /* Result QName        */
  protected static final QName _qname_CreatePrivateGroupResult = new QName (
    "http://tempuri.org/", 
    "CreatePrivateGroupResult");


  /* Operation Name      */
  protected static final QName _qname_DeleteContact = new QName (
    "http://tempuri.org/", 
    "DeleteContact");


  /* Operation Name      */
  protected static final QName _qname_DeleteContactPrivateGroup = new QName (
    "http://tempuri.org/", 
    "DeleteContactPrivateGroup");


  /* Response QName      */
  protected static final QName _qname_DeleteContactPrivateGroupResponse = new QName (
    "http://tempuri.org/", 
    "DeleteContactPrivateGroupResponse");


  /* Result QName        */
  protected static final QName _qname_DeleteContactPrivateGroupResult = new QName (
    "http://tempuri.org/", 
    "DeleteContactPrivateGroupResult");


  /* Response QName      */
  protected static final QName _qname_DeleteContactResponse = new QName (
    "http://tempuri.org/", 
    "DeleteContactResponse");


  /* Result QName        */
  protected static final QName _qname_DeleteContactResult = new QName (
    "http://tempuri.org/", 
    "DeleteContactResult");


  /* Operation Name      */
  protected static final QName _qname_DeletePrivateGroup = new QName (
    "http://tempuri.org/", 
    "DeletePrivateGroup");


  /* Response QName      */
  protected static final QName _qname_DeletePrivateGroupResponse = new QName (
    "http://tempuri.org/", 
    "DeletePrivateGroupResponse");


  /* Result QName        */
  protected static final QName _qname_DeletePrivateGroupResult = new QName (
    "http://tempuri.org/", 
    "DeletePrivateGroupResult");


  /* Operation Name      */
  protected static final QName _qname_EditContactPrivateGroup = new QName (
    "http://tempuri.org/", 
    "EditContactPrivateGroup");


  /* Response QName      */
  protected static final QName _qname_EditContactPrivateGroupResponse = new QName (
    "http://tempuri.org/", 
    "EditContactPrivateGroupResponse");


  /* Result QName        */
  protected static final QName _qname_EditContactPrivateGroupResult = new QName (
    "http://tempuri.org/", 
    "EditContactPrivateGroupResult");


  /* Operation Name      */
  protected static final QName _qname_EditPrivateGroup = new QName (
    "http://tempuri.org/", 
    "EditPrivateGroup");


  /* Response QName      */
  protected static final QName _qname_EditPrivateGroupResponse = new QName (
    "http://tempuri.org/", 
    "EditPrivateGroupResponse");


  /* Result QName        */
  protected static final QName _qname_EditPrivateGroupResult = new QName (
    "http://tempuri.org/", 
    "EditPrivateGroupResult");


  /* Element QName       */
  protected static final QName _qname_EncodedMessage = new QName (
    "http://tempuri.org/", 
    "EncodedMessage");


  /* Element QName       */
  protected static final QName _qname_FromIndex = new QName (
    "http://tempuri.org/", 
    "FromIndex");


  /* Operation Name      */
  protected static final QName _qname_GetContacts = new QName (
    "http://tempuri.org/", 
    "GetContacts");


  /* Response QName      */
  protected static final QName _qname_GetContactsResponse = new QName (
    "http://tempuri.org/", 
    "GetContactsResponse");


  /* Result QName        */
  protected static final QName _qname_GetContactsResult = new QName (
    "http://tempuri.org/", 
    "GetContactsResult");


  /* Operation Name      */
  protected static final QName _qname_GetCredit = new QName (
    "http://tempuri.org/", 
    "GetCredit");


  /* Response QName      */
  protected static final QName _qname_GetCreditResponse = new QName (
    "http://tempuri.org/", 
    "GetCreditResponse");


  /* Result QName        */
  protected static final QName _qname_GetCreditResult = new QName (
    "http://tempuri.org/", 
    "GetCreditResult");


  /* Operation Name      */
  protected static final QName _qname_GetMessageCost = new QName (
    "http://tempuri.org/", 
    "GetMessageCost");


  /* Response QName      */
  protected static final QName _qname_GetMessageCostResponse = new QName (
    "http://tempuri.org/", 
    "GetMessageCostResponse");


  /* Result QName        */
  protected static final QName _qname_GetMessageCostResult = new QName (
    "http://tempuri.org/", 
    "GetMessageCostResult");


  /* Operation Name      */
  protected static final QName _qname_GetOperatorsList = new QName (
    "http://tempuri.org/", 
    "GetOperatorsList");


  /* Response QName      */
  protected static final QName _qname_GetOperatorsListResponse = new QName (
    "http://tempuri.org/", 
    "GetOperatorsListResponse");


  /* Result QName        */
  protected static final QName _qname_GetOperatorsListResult = new QName (
    "http://tempuri.org/", 
    "GetOperatorsListResult");


  /* Operation Name      */
  protected static final QName _qname_GetPrivateGroupContacts = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupContacts");


  /* Response QName      */
  protected static final QName _qname_GetPrivateGroupContactsResponse = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupContactsResponse");


  /* Result QName        */
  protected static final QName _qname_GetPrivateGroupContactsResult = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupContactsResult");


  /* Operation Name      */
  protected static final QName _qname_GetPrivateGroupDetails = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupDetails");


  /* Response QName      */
  protected static final QName _qname_GetPrivateGroupDetailsResponse = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupDetailsResponse");


  /* Result QName        */
  protected static final QName _qname_GetPrivateGroupDetailsResult = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupDetailsResult");


  /* Operation Name      */
  protected static final QName _qname_GetPrivateGroups = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroups");


  /* Response QName      */
  protected static final QName _qname_GetPrivateGroupsResponse = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupsResponse");


  /* Result QName        */
  protected static final QName _qname_GetPrivateGroupsResult = new QName (
    "http://tempuri.org/", 
    "GetPrivateGroupsResult");


  /* Operation Name      */
  protected static final QName _qname_GetPublicGroups = new QName (
    "http://tempuri.org/", 
    "GetPublicGroups");


  /* Response QName      */
  protected static final QName _qname_GetPublicGroupsResponse = new QName (
    "http://tempuri.org/", 
    "GetPublicGroupsResponse");


  /* Result QName        */
  protected static final QName _qname_GetPublicGroupsResult = new QName (
    "http://tempuri.org/", 
    "GetPublicGroupsResult");


  /* Operation Name      */
  protected static final QName _qname_GetRegistrationTypeList = new QName (
    "http://tempuri.org/", 
    "GetRegistrationTypeList");


  /* Response QName      */
  protected static final QName _qname_GetRegistrationTypeListResponse = new QName (
    "http://tempuri.org/", 
    "GetRegistrationTypeListResponse");


  /* Result QName        */
  protected static final QName _qname_GetRegistrationTypeListResult = new QName (
    "http://tempuri.org/", 
    "GetRegistrationTypeListResult");


  /* Operation Name      */
  protected static final QName _qname_GetSMSTemplates = new QName (
    "http://tempuri.org/", 
    "GetSMSTemplates");


  /* Response QName      */
  protected static final QName _qname_GetSMSTemplatesResponse = new QName (
    "http://tempuri.org/", 
    "GetSMSTemplatesResponse");


  /* Result QName        */
  protected static final QName _qname_GetSMSTemplatesResult = new QName (
    "http://tempuri.org/", 
    "GetSMSTemplatesResult");


  /* Operation Name      */
  protected static final QName _qname_GetSMSTemplatesType = new QName (
    "http://tempuri.org/", 
    "GetSMSTemplatesType");


  /* Response QName      */
  protected static final QName _qname_GetSMSTemplatesTypeResponse = new QName (
    "http://tempuri.org/", 
    "GetSMSTemplatesTypeResponse");


  /* Result QName        */
  protected static final QName _qname_GetSMSTemplatesTypeResult = new QName (
    "http://tempuri.org/", 
    "GetSMSTemplatesTypeResult");


  /* Operation Name      */
  protected static final QName _qname_GetSentMessages = new QName (
    "http://tempuri.org/", 
    "GetSentMessages");


  /* Response QName      */
  protected static final QName _qname_GetSentMessagesResponse = new QName (
    "http://tempuri.org/", 
    "GetSentMessagesResponse");


  /* Result QName        */
  protected static final QName _qname_GetSentMessagesResult = new QName (
    "http://tempuri.org/", 
    "GetSentMessagesResult");


  /* Operation Name      */
  protected static final QName _qname_GetSentOutMessages = new QName (
    "http://tempuri.org/", 
    "GetSentOutMessages");


  /* Response QName      */
  protected static final QName _qname_GetSentOutMessagesResponse = new QName (
    "http://tempuri.org/", 
    "GetSentOutMessagesResponse");


  /* Result QName        */
  protected static final QName _qname_GetSentOutMessagesResult = new QName (
    "http://tempuri.org/", 
    "GetSentOutMessagesResult");


  /* Operation Name      */
  protected static final QName _qname_GetSmartCashBill = new QName (
    "http://tempuri.org/", 
    "GetSmartCashBill");


  /* Response QName      */
  protected static final QName _qname_GetSmartCashBillResponse = new QName (
    "http://tempuri.org/", 
    "GetSmartCashBillResponse");


  /* Result QName        */
  protected static final QName _qname_GetSmartCashBillResult = new QName (
    "http://tempuri.org/", 
    "GetSmartCashBillResult");


  /* Operation Name      */
  protected static final QName _qname_GetSmartCashPakages = new QName (
    "http://tempuri.org/", 
    "GetSmartCashPakages");


  /* Response QName      */
  protected static final QName _qname_GetSmartCashPakagesResponse = new QName (
    "http://tempuri.org/", 
    "GetSmartCashPakagesResponse");


  /* Result QName        */
  protected static final QName _qname_GetSmartCashPakagesResult = new QName (
    "http://tempuri.org/", 
    "GetSmartCashPakagesResult");


  /* Operation Name      */
  protected static final QName _qname_GetSubscriberID = new QName (
    "http://tempuri.org/", 
    "GetSubscriberID");


  /* Response QName      */
  protected static final QName _qname_GetSubscriberIDResponse = new QName (
    "http://tempuri.org/", 
    "GetSubscriberIDResponse");


  /* Result QName        */
  protected static final QName _qname_GetSubscriberIDResult = new QName (
    "http://tempuri.org/", 
    "GetSubscriberIDResult");


  /* Operation Name      */
  protected static final QName _qname_GetSubscriberTagNames = new QName (
    "http://tempuri.org/", 
    "GetSubscriberTagNames");


  /* Response QName      */
  protected static final QName _qname_GetSubscriberTagNamesResponse = new QName (
    "http://tempuri.org/", 
    "GetSubscriberTagNamesResponse");


  /* Result QName        */
  protected static final QName _qname_GetSubscriberTagNamesResult = new QName (
    "http://tempuri.org/", 
    "GetSubscriberTagNamesResult");


  /* Element QName       */
  protected static final QName _qname_GroupName = new QName (
    "http://tempuri.org/", 
    "GroupName");


  /* Element QName       */
  protected static final QName _qname_MSISDN = new QName (
    "http://tempuri.org/", 
    "MSISDN");


  /* Element QName       */
  protected static final QName _qname_MessageBody = new QName (
    "http://tempuri.org/", 
    "MessageBody");


  /* Element QName       */
  protected static final QName _qname_MessageID = new QName (
    "http://tempuri.org/", 
    "MessageID");


  /* Element QName       */
  protected static final QName _qname_OriginalString = new QName (
    "http://tempuri.org/", 
    "OriginalString");


  /* Element QName       */
  protected static final QName _qname_Password = new QName (
    "http://tempuri.org/", 
    "Password");


  /* Element QName       */
  protected static final QName _qname_PrivateGroupID = new QName (
    "http://tempuri.org/", 
    "PrivateGroupID");


  /* Element QName       */
  protected static final QName _qname_PrivateGroupIDs = new QName (
    "http://tempuri.org/", 
    "PrivateGroupIDs");


  /* Element QName       */
  protected static final QName _qname_Recipient = new QName (
    "http://tempuri.org/", 
    "Recipient");


  /* Element QName       */
  protected static final QName _qname_Recipients = new QName (
    "http://tempuri.org/", 
    "Recipients");


  /* Element QName       */
  protected static final QName _qname_Scheduled = new QName (
    "http://tempuri.org/", 
    "Scheduled");


  /* Element QName       */
  protected static final QName _qname_SendDateTime = new QName (
    "http://tempuri.org/", 
    "SendDateTime");


  /* Operation Name      */
  protected static final QName _qname_SendMessage = new QName (
    "http://tempuri.org/", 
    "SendMessage");


  /* Response QName      */
  protected static final QName _qname_SendMessageResponse = new QName (
    "http://tempuri.org/", 
    "SendMessageResponse");


  /* Result QName        */
  protected static final QName _qname_SendMessageResult = new QName (
    "http://tempuri.org/", 
    "SendMessageResult");


  /* Element QName       */
  protected static final QName _qname_SmartCashPackageID = new QName (
    "http://tempuri.org/", 
    "SmartCashPackageID");


  /* Element QName       */
  protected static final QName _qname_TagNameID = new QName (
    "http://tempuri.org/", 
    "TagNameID");


  /* Element QName       */
  protected static final QName _qname_TemplateTypeID = new QName (
    "http://tempuri.org/", 
    "TemplateTypeID");


  /* Element QName       */
  protected static final QName _qname_ToIndex = new QName (
    "http://tempuri.org/", 
    "ToIndex");


  /* Operation Name      */
  protected static final QName _qname_UrlDecode = new QName (
    "http://tempuri.org/", 
    "UrlDecode");


  /* Response QName      */
  protected static final QName _qname_UrlDecodeResponse = new QName (
    "http://tempuri.org/", 
    "UrlDecodeResponse");


  /* Result QName        */
  protected static final QName _qname_UrlDecodeResult = new QName (
    "http://tempuri.org/", 
    "UrlDecodeResult");


  /* Operation Name      */
  protected static final QName _qname_UrlEncode = new QName (
    "http://tempuri.org/", 
    "UrlEncode");


  /* Response QName      */
  protected static final QName _qname_UrlEncodeResponse = new QName (
    "http://tempuri.org/", 
    "UrlEncodeResponse");


  /* Result QName        */
  protected static final QName _qname_UrlEncodeResult = new QName (
    "http://tempuri.org/", 
    "UrlEncodeResult");


  /* Element QName       */
  protected static final QName _qname_UseDefaultGroupTagName = new QName (
    "http://tempuri.org/", 
    "UseDefaultGroupTagName");


  /* Element QName       */
  protected static final QName _qname_UserName = new QName (
    "http://tempuri.org/", 
    "UserName");


  /* Element QName       */
  protected static final QName _qname_string = new QName (
    "http://tempuri.org/", 
    "string");


  /* Request and Response Element Definitions */
  protected static final Element _type_GetSubscriberID;
  /**
   * Each of these finals is assigned exactly once in the static initializer below; a request
   * Element wraps the argument ComplexType and a response Element wraps a one-element result
   * ComplexType.
   */
  protected static final Element _type_GetSubscriberIDResponse;
  protected static final Element _type_GetPrivateGroups;
  protected static final Element _type_GetPrivateGroupsResponse;
  protected static final Element _type_GetPublicGroups;
  protected static final Element _type_GetPublicGroupsResponse;
  protected static final Element _type_GetSmartCashBill;
  protected static final Element _type_GetSmartCashBillResponse;
  protected static final Element _type_GetSmartCashPakages;
  protected static final Element _type_GetSmartCashPakagesResponse;
  protected static final Element _type_GetSentMessages;
  protected static final Element _type_GetSentMessagesResponse;
  protected static final Element _type_GetSentOutMessages;
  protected static final Element _type_GetSentOutMessagesResponse;
  protected static final Element _type_GetContacts;
  protected static final Element _type_GetContactsResponse;
  protected static final Element _type_SendMessage;
  protected static final Element _type_SendMessageResponse;
  protected static final Element _type_GetMessageCost;
  protected static final Element _type_GetMessageCostResponse;
  protected static final Element _type_GetSubscriberTagNames;
  protected static final Element _type_GetSubscriberTagNamesResponse;
  protected static final Element _type_GetSMSTemplatesType;
  protected static final Element _type_GetSMSTemplatesTypeResponse;
  protected static final Element _type_GetSMSTemplates;
  protected static final Element _type_GetSMSTemplatesResponse;
  protected static final Element _type_GetOperatorsList;
  protected static final Element _type_GetOperatorsListResponse;
  protected static final Element _type_GetRegistrationTypeList;
  protected static final Element _type_GetRegistrationTypeListResponse;
  protected static final Element _type_GetCredit;
  protected static final Element _type_GetCreditResponse;
  protected static final Element _type_GetPrivateGroupDetails;
  protected static final Element _type_GetPrivateGroupDetailsResponse;
  protected static final Element _type_GetPrivateGroupContacts;
  protected static final Element _type_GetPrivateGroupContactsResponse;
  protected static final Element _type_CreatePrivateGroup;
  protected static final Element _type_CreatePrivateGroupResponse;
  protected static final Element _type_DeletePrivateGroup;
  protected static final Element _type_DeletePrivateGroupResponse;
  protected static final Element _type_EditPrivateGroup;
  protected static final Element _type_EditPrivateGroupResponse;
  protected static final Element _type_EditContactPrivateGroup;
  protected static final Element _type_EditContactPrivateGroupResponse;
  protected static final Element _type_ContactAddToMultiGroups;
  protected static final Element _type_ContactAddToMultiGroupsResponse;
  protected static final Element _type_DeleteContactPrivateGroup;
  protected static final Element _type_DeleteContactPrivateGroupResponse;
  protected static final Element _type_UrlEncode;
  protected static final Element _type_UrlEncodeResponse;
  protected static final Element _type_UrlDecode;
  protected static final Element _type_UrlDecodeResponse;
  protected static final Element _type_DeleteContact;
  protected static final Element _type_DeleteContactResponse;

  static {
    /* [0] GetSubscriberID(string, string) */
    Element _type_UserName = new Element (
      _qname_UserName,
      Type.STRING, 0, 1, false); 

    // Password has the same shape as UserName, an optional single string that is not nillable;
    // both are reused by every request type that begins with credentials.
    Element _type_Password = new Element (
      _qname_Password,
      Type.STRING, 0, 1, false); 

    // Request type with UserName then Password; it is reused as the request type of several
    // credential-only operations, including GetPrivateGroups, GetPublicGroups, GetContacts and
    // GetCredit, so changing it changes all of them.
    ComplexType _complexType_getSubscriberID = 
    new ComplexType ();
    _complexType_getSubscriberID.elements = new Element[2];
    _complexType_getSubscriberID.elements[0] = _type_UserName;
    _complexType_getSubscriberID.elements[1] = _type_Password;

    // The request Element pairs the operation name with its argument type; the method's
    // inputObject array must follow this element order.
    _type_GetSubscriberID = 
    new Element (_qname_GetSubscriberID, 
      _complexType_getSubscriberID); 

    // Element built with only a name and Type.INT is required and occurs once, which is why the
    // method can unwrap the Integer directly.
    Element _type_GetSubscriberIDResult = new Element (
      _qname_GetSubscriberIDResult,
      Type.INT    
      );
    // One-element response type, so the parsed reply is an Object array whose slot 0 is this
    // result.
    ComplexType _complexType_getSubscriberIDResponse = 
    new ComplexType ();
    _complexType_getSubscriberIDResponse.elements = new Element[1];
    _complexType_getSubscriberIDResponse.elements[0] = _type_GetSubscriberIDResult;

    _type_GetSubscriberIDResponse = 
    new Element (_qname_GetSubscriberIDResponse, 
      _complexType_getSubscriberIDResponse); 

    /* [1] GetPrivateGroups(string, string) */
    _type_GetPrivateGroups = 
    new Element (_qname_GetPrivateGroups, 
      _complexType_getSubscriberID); 

    // The repeated string element of ArrayOfString: minOccurs 0, maxOccurs -1 (the API's unbounded
    // value) and nillable, so a reply can carry zero or many strings and single entries may be
    // nil.
    Element _type_string = new Element (
      _qname_string,
      Type.STRING, 0, -1, true);
    // Shared by every operation that returns an ArrayOfString; its single element is why the
    // methods read slot 0 of the complex value.
    ComplexType _complexType_arrayOfString = 
    new ComplexType ();
    _complexType_arrayOfString.elements = new Element[1];
    _complexType_arrayOfString.elements[0] = _type_string;

    // Optional (minOccurs 0) and not nillable, which is what lets getPrivateGroups receive null
    // and return null.
    Element _type_GetPrivateGroupsResult = new Element (
      _qname_GetPrivateGroupsResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // The response wraps just the one ArrayOfString result element.
    ComplexType _complexType_getPrivateGroupsResponse = 
    new ComplexType ();
    _complexType_getPrivateGroupsResponse.elements = new Element[1];
    _complexType_getPrivateGroupsResponse.elements[0] = _type_GetPrivateGroupsResult;

    _type_GetPrivateGroupsResponse = 
    new Element (_qname_GetPrivateGroupsResponse, 
      _complexType_getPrivateGroupsResponse); 

    /* [2] GetPublicGroups(string, string) */
    _type_GetPublicGroups = 
    new Element (_qname_GetPublicGroups, 
      _complexType_getSubscriberID); 

    // Same optional ArrayOfString shape as the private-groups result.
    Element _type_GetPublicGroupsResult = new Element (
      _qname_GetPublicGroupsResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response wrapping GetPublicGroupsResult.
    ComplexType _complexType_getPublicGroupsResponse = 
    new ComplexType ();
    _complexType_getPublicGroupsResponse.elements = new Element[1];
    _complexType_getPublicGroupsResponse.elements[0] = _type_GetPublicGroupsResult;

    _type_GetPublicGroupsResponse = 
    new Element (_qname_GetPublicGroupsResponse, 
      _complexType_getPublicGroupsResponse); 

    /* [3] GetSmartCashBill(string, string, int) */
    Element _type_SmartCashPackageID = new Element (
      _qname_SmartCashPackageID,
      Type.INT);
    // Credentials followed by the required SmartCashPackageID int, in the order getSmartCashBill
    // fills its argument array.
    ComplexType _complexType_getSmartCashBill = 
    new ComplexType ();
    _complexType_getSmartCashBill.elements = new Element[3];
    _complexType_getSmartCashBill.elements[0] = _type_UserName;
    _complexType_getSmartCashBill.elements[1] = _type_Password;
    _complexType_getSmartCashBill.elements[2] = _type_SmartCashPackageID;

    _type_GetSmartCashBill = 
    new Element (_qname_GetSmartCashBill, 
      _complexType_getSmartCashBill); 

    // Optional string result, so getSmartCashBill may return null.
    Element _type_GetSmartCashBillResult = new Element (
      _qname_GetSmartCashBillResult,
      Type.STRING,
      0, 1, false); 
    // One-element response wrapping the string result.
    ComplexType _complexType_getSmartCashBillResponse = 
    new ComplexType ();
    _complexType_getSmartCashBillResponse.elements = new Element[1];
    _complexType_getSmartCashBillResponse.elements[0] = _type_GetSmartCashBillResult;

    _type_GetSmartCashBillResponse = 
    new Element (_qname_GetSmartCashBillResponse, 
      _complexType_getSmartCashBillResponse); 

    /* [4] GetSmartCashPakages(string, string) */
    _type_GetSmartCashPakages = 
    new Element (_qname_GetSmartCashPakages, 
      _complexType_getSubscriberID); 

    // ArrayOfString result, optional as in the other list operations.
    Element _type_GetSmartCashPakagesResult = new Element (
      _qname_GetSmartCashPakagesResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // One-element response wrapping GetSmartCashPakagesResult.
    ComplexType _complexType_getSmartCashPakagesResponse = 
    new ComplexType ();
    _complexType_getSmartCashPakagesResponse.elements = new Element[1];
    _complexType_getSmartCashPakagesResponse.elements[0] = _type_GetSmartCashPakagesResult;

    _type_GetSmartCashPakagesResponse = 
    new Element (_qname_GetSmartCashPakagesResponse, 
      _complexType_getSmartCashPakagesResponse); 

    /* [5] GetSentMessages(string, string, int, int) */
    Element _type_FromIndex = new Element (
      _qname_FromIndex,
      Type.INT);
    // FromIndex and ToIndex are required ints, reused below by GetSentOutMessages, so they must be
    // built before that section.
    Element _type_ToIndex = new Element (
      _qname_ToIndex,
      Type.INT);
    // Credentials then the two range bounds, four elements in the order getSentMessages fills its
    // array.
    ComplexType _complexType_getSentMessages = 
    new ComplexType ();
    _complexType_getSentMessages.elements = new Element[4];
    _complexType_getSentMessages.elements[0] = _type_UserName;
    _complexType_getSentMessages.elements[1] = _type_Password;
    _complexType_getSentMessages.elements[2] = _type_FromIndex;
    _complexType_getSentMessages.elements[3] = _type_ToIndex;

    _type_GetSentMessages = 
    new Element (_qname_GetSentMessages, 
      _complexType_getSentMessages); 

    // Optional ArrayOfString result.
    Element _type_GetSentMessagesResult = new Element (
      _qname_GetSentMessagesResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetSentMessages.
    ComplexType _complexType_getSentMessagesResponse = 
    new ComplexType ();
    _complexType_getSentMessagesResponse.elements = new Element[1];
    _complexType_getSentMessagesResponse.elements[0] = _type_GetSentMessagesResult;

    _type_GetSentMessagesResponse = 
    new Element (_qname_GetSentMessagesResponse, 
      _complexType_getSentMessagesResponse); 

    /* [6] GetSentOutMessages(int, int, int) */
    Element _type_MessageID = new Element (
      _qname_MessageID,
      Type.INT);
    // Built without UserName or Password, so GetSentOutMessages sends only the three integers.
    ComplexType _complexType_getSentOutMessages = 
    new ComplexType ();
    _complexType_getSentOutMessages.elements = new Element[3];
    _complexType_getSentOutMessages.elements[0] = _type_MessageID;
    _complexType_getSentOutMessages.elements[1] = _type_FromIndex;
    _complexType_getSentOutMessages.elements[2] = _type_ToIndex;

    _type_GetSentOutMessages = 
    new Element (_qname_GetSentOutMessages, 
      _complexType_getSentOutMessages); 

    // Optional ArrayOfString result.
    Element _type_GetSentOutMessagesResult = new Element (
      _qname_GetSentOutMessagesResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetSentOutMessages.
    ComplexType _complexType_getSentOutMessagesResponse = 
    new ComplexType ();
    _complexType_getSentOutMessagesResponse.elements = new Element[1];
    _complexType_getSentOutMessagesResponse.elements[0] = _type_GetSentOutMessagesResult;

    _type_GetSentOutMessagesResponse = 
    new Element (_qname_GetSentOutMessagesResponse, 
      _complexType_getSentOutMessagesResponse); 

    /* [7] GetContacts(string, string) */
    _type_GetContacts = 
    new Element (_qname_GetContacts, 
      _complexType_getSubscriberID); 

    // Optional ArrayOfString result for GetContacts.
    Element _type_GetContactsResult = new Element (
      _qname_GetContactsResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response wrapping GetContactsResult.
    ComplexType _complexType_getContactsResponse = 
    new ComplexType ();
    _complexType_getContactsResponse.elements = new Element[1];
    _complexType_getContactsResponse.elements[0] = _type_GetContactsResult;

    _type_GetContactsResponse = 
    new Element (_qname_GetContactsResponse, 
      _complexType_getContactsResponse); 

    /* [8] SendMessage(string, string, string, string, boolean, string, int, boolean) */
    Element _type_MessageBody = new Element (
      _qname_MessageBody,
      Type.STRING,
      0, 1, false);
    // Recipients is an optional string, sent as one value rather than a list.
    Element _type_Recipients = new Element (
      _qname_Recipients,
      Type.STRING,
      0, 1, false);
    // Required boolean, so a value is always sent.
    Element _type_Scheduled = new Element (
      _qname_Scheduled,
      Type.BOOLEAN);
    // Optional string; the stub attaches no format to it.
    Element _type_SendDateTime = new Element (
      _qname_SendDateTime,
      Type.STRING,
      0, 1, false);
    // Required int, reused by CreatePrivateGroup and EditPrivateGroup, so this section has to stay
    // ahead of theirs.
    Element _type_TagNameID = new Element (
      _qname_TagNameID,
      Type.INT);
    // Required boolean, the last SendMessage argument.
    Element _type_UseDefaultGroupTagName = new Element (
      _qname_UseDefaultGroupTagName,
      Type.BOOLEAN);
    // Eight elements in the exact order sendMessage fills its argument array; reordering either
    // side breaks the positional match.
    ComplexType _complexType_sendMessage = 
    new ComplexType ();
    _complexType_sendMessage.elements = new Element[8];
    _complexType_sendMessage.elements[0] = _type_UserName;
    _complexType_sendMessage.elements[1] = _type_Password;
    _complexType_sendMessage.elements[2] = _type_MessageBody;
    _complexType_sendMessage.elements[3] = _type_Recipients;
    _complexType_sendMessage.elements[4] = _type_Scheduled;
    _complexType_sendMessage.elements[5] = _type_SendDateTime;
    _complexType_sendMessage.elements[6] = _type_TagNameID;
    _complexType_sendMessage.elements[7] = _type_UseDefaultGroupTagName;

    _type_SendMessage = 
    new Element (_qname_SendMessage, 
      _complexType_sendMessage); 

    // Required boolean result.
    Element _type_SendMessageResult = new Element (
      _qname_SendMessageResult,
      Type.BOOLEAN    
      );
    // One-element response wrapping SendMessageResult.
    ComplexType _complexType_sendMessageResponse = 
    new ComplexType ();
    _complexType_sendMessageResponse.elements = new Element[1];
    _complexType_sendMessageResponse.elements[0] = _type_SendMessageResult;

    _type_SendMessageResponse = 
    new Element (_qname_SendMessageResponse, 
      _complexType_sendMessageResponse); 

    /* [9] GetMessageCost(string, string) */
    Element _type_Recipient = new Element (
      _qname_Recipient,
      Type.STRING,
      0, 1, false);
    // Recipient then MessageBody, reusing the MessageBody element built for SendMessage; there are
    // no credential elements.
    ComplexType _complexType_getMessageCost = 
    new ComplexType ();
    _complexType_getMessageCost.elements = new Element[2];
    _complexType_getMessageCost.elements[0] = _type_Recipient;
    _complexType_getMessageCost.elements[1] = _type_MessageBody;

    _type_GetMessageCost = 
    new Element (_qname_GetMessageCost, 
      _complexType_getMessageCost); 

    // Required int result.
    Element _type_GetMessageCostResult = new Element (
      _qname_GetMessageCostResult,
      Type.INT    
      );
    // One-element response wrapping GetMessageCostResult.
    ComplexType _complexType_getMessageCostResponse = 
    new ComplexType ();
    _complexType_getMessageCostResponse.elements = new Element[1];
    _complexType_getMessageCostResponse.elements[0] = _type_GetMessageCostResult;

    _type_GetMessageCostResponse = 
    new Element (_qname_GetMessageCostResponse, 
      _complexType_getMessageCostResponse); 

    /* [10] GetSubscriberTagNames(string, string) */
    _type_GetSubscriberTagNames = 
    new Element (_qname_GetSubscriberTagNames, 
      _complexType_getSubscriberID); 

    // Optional ArrayOfString result.
    Element _type_GetSubscriberTagNamesResult = new Element (
      _qname_GetSubscriberTagNamesResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetSubscriberTagNames.
    ComplexType _complexType_getSubscriberTagNamesResponse = 
    new ComplexType ();
    _complexType_getSubscriberTagNamesResponse.elements = new Element[1];
    _complexType_getSubscriberTagNamesResponse.elements[0] = _type_GetSubscriberTagNamesResult;

    _type_GetSubscriberTagNamesResponse = 
    new Element (_qname_GetSubscriberTagNamesResponse, 
      _complexType_getSubscriberTagNamesResponse); 

    /* [11] GetSMSTemplatesType(string, string) */
    _type_GetSMSTemplatesType = 
    new Element (_qname_GetSMSTemplatesType, 
      _complexType_getSubscriberID); 

    // Optional ArrayOfString result.
    Element _type_GetSMSTemplatesTypeResult = new Element (
      _qname_GetSMSTemplatesTypeResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetSMSTemplatesType.
    ComplexType _complexType_getSMSTemplatesTypeResponse = 
    new ComplexType ();
    _complexType_getSMSTemplatesTypeResponse.elements = new Element[1];
    _complexType_getSMSTemplatesTypeResponse.elements[0] = _type_GetSMSTemplatesTypeResult;

    _type_GetSMSTemplatesTypeResponse = 
    new Element (_qname_GetSMSTemplatesTypeResponse, 
      _complexType_getSMSTemplatesTypeResponse); 

    /* [12] GetSMSTemplates(int) */
    Element _type_TemplateTypeID = new Element (
      _qname_TemplateTypeID,
      Type.INT);
    // Holds only the required TemplateTypeID int, so GetSMSTemplates sends no credentials.
    ComplexType _complexType_getSMSTemplates = 
    new ComplexType ();
    _complexType_getSMSTemplates.elements = new Element[1];
    _complexType_getSMSTemplates.elements[0] = _type_TemplateTypeID;

    _type_GetSMSTemplates = 
    new Element (_qname_GetSMSTemplates, 
      _complexType_getSMSTemplates); 

    // Optional ArrayOfString result.
    Element _type_GetSMSTemplatesResult = new Element (
      _qname_GetSMSTemplatesResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetSMSTemplates.
    ComplexType _complexType_getSMSTemplatesResponse = 
    new ComplexType ();
    _complexType_getSMSTemplatesResponse.elements = new Element[1];
    _complexType_getSMSTemplatesResponse.elements[0] = _type_GetSMSTemplatesResult;

    _type_GetSMSTemplatesResponse = 
    new Element (_qname_GetSMSTemplatesResponse, 
      _complexType_getSMSTemplatesResponse); 

    /* [13] GetOperatorsList(string, string) */
    _type_GetOperatorsList = 
    new Element (_qname_GetOperatorsList, 
      _complexType_getSubscriberID); 

    // Optional ArrayOfString result.
    Element _type_GetOperatorsListResult = new Element (
      _qname_GetOperatorsListResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetOperatorsList.
    ComplexType _complexType_getOperatorsListResponse = 
    new ComplexType ();
    _complexType_getOperatorsListResponse.elements = new Element[1];
    _complexType_getOperatorsListResponse.elements[0] = _type_GetOperatorsListResult;

    _type_GetOperatorsListResponse = 
    new Element (_qname_GetOperatorsListResponse, 
      _complexType_getOperatorsListResponse); 

    /* [14] GetRegistrationTypeList(string, string) */
    _type_GetRegistrationTypeList = 
    new Element (_qname_GetRegistrationTypeList, 
      _complexType_getSubscriberID); 

    // Optional ArrayOfString result.
    Element _type_GetRegistrationTypeListResult = new Element (
      _qname_GetRegistrationTypeListResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetRegistrationTypeList.
    ComplexType _complexType_getRegistrationTypeListResponse = 
    new ComplexType ();
    _complexType_getRegistrationTypeListResponse.elements = new Element[1];
    _complexType_getRegistrationTypeListResponse.elements[0] = _type_GetRegistrationTypeListResult;

    _type_GetRegistrationTypeListResponse = 
    new Element (_qname_GetRegistrationTypeListResponse, 
      _complexType_getRegistrationTypeListResponse); 

    /* [15] GetCredit(string, string) */
    _type_GetCredit = 
    new Element (_qname_GetCredit, 
      _complexType_getSubscriberID); 

    // Required int result for GetCredit.
    Element _type_GetCreditResult = new Element (
      _qname_GetCreditResult,
      Type.INT    
      );
    // One-element response wrapping GetCreditResult.
    ComplexType _complexType_getCreditResponse = 
    new ComplexType ();
    _complexType_getCreditResponse.elements = new Element[1];
    _complexType_getCreditResponse.elements[0] = _type_GetCreditResult;

    _type_GetCreditResponse = 
    new Element (_qname_GetCreditResponse, 
      _complexType_getCreditResponse); 

    /* [16] GetPrivateGroupDetails(string, string, int) */
    Element _type_PrivateGroupID = new Element (
      _qname_PrivateGroupID,
      Type.INT);
    // Credentials plus the required PrivateGroupID int; GetPrivateGroupContacts reuses this same
    // type.
    ComplexType _complexType_getPrivateGroupDetails = 
    new ComplexType ();
    _complexType_getPrivateGroupDetails.elements = new Element[3];
    _complexType_getPrivateGroupDetails.elements[0] = _type_UserName;
    _complexType_getPrivateGroupDetails.elements[1] = _type_Password;
    _complexType_getPrivateGroupDetails.elements[2] = _type_PrivateGroupID;

    _type_GetPrivateGroupDetails = 
    new Element (_qname_GetPrivateGroupDetails, 
      _complexType_getPrivateGroupDetails); 

    // Optional ArrayOfString result.
    Element _type_GetPrivateGroupDetailsResult = new Element (
      _qname_GetPrivateGroupDetailsResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for GetPrivateGroupDetails.
    ComplexType _complexType_getPrivateGroupDetailsResponse = 
    new ComplexType ();
    _complexType_getPrivateGroupDetailsResponse.elements = new Element[1];
    _complexType_getPrivateGroupDetailsResponse.elements[0] = _type_GetPrivateGroupDetailsResult;

    _type_GetPrivateGroupDetailsResponse = 
    new Element (_qname_GetPrivateGroupDetailsResponse, 
      _complexType_getPrivateGroupDetailsResponse); 

    /* [17] GetPrivateGroupContacts(string, string, int) */
    _type_GetPrivateGroupContacts = 
    new Element (_qname_GetPrivateGroupContacts, 
      _complexType_getPrivateGroupDetails); 

    // Optional ArrayOfString result for GetPrivateGroupContacts.
    Element _type_GetPrivateGroupContactsResult = new Element (
      _qname_GetPrivateGroupContactsResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response wrapping that result.
    ComplexType _complexType_getPrivateGroupContactsResponse = 
    new ComplexType ();
    _complexType_getPrivateGroupContactsResponse.elements = new Element[1];
    _complexType_getPrivateGroupContactsResponse.elements[0] = _type_GetPrivateGroupContactsResult;

    _type_GetPrivateGroupContactsResponse = 
    new Element (_qname_GetPrivateGroupContactsResponse, 
      _complexType_getPrivateGroupContactsResponse); 

    /* [18] CreatePrivateGroup(string, string, string, int) */
    Element _type_GroupName = new Element (
      _qname_GroupName,
      Type.STRING,
      0, 1, false);
    // Credentials, GroupName and the TagNameID element built in the SendMessage section.
    ComplexType _complexType_createPrivateGroup = 
    new ComplexType ();
    _complexType_createPrivateGroup.elements = new Element[4];
    _complexType_createPrivateGroup.elements[0] = _type_UserName;
    _complexType_createPrivateGroup.elements[1] = _type_Password;
    _complexType_createPrivateGroup.elements[2] = _type_GroupName;
    _complexType_createPrivateGroup.elements[3] = _type_TagNameID;

    _type_CreatePrivateGroup = 
    new Element (_qname_CreatePrivateGroup, 
      _complexType_createPrivateGroup); 

    // Optional ArrayOfString result, unpacked by createPrivateGroup like the list operations.
    Element _type_CreatePrivateGroupResult = new Element (
      _qname_CreatePrivateGroupResult,
      _complexType_arrayOfString,
      0, 1, false); 
    // Single-element response for CreatePrivateGroup.
    ComplexType _complexType_createPrivateGroupResponse = 
    new ComplexType ();
    _complexType_createPrivateGroupResponse.elements = new Element[1];
    _complexType_createPrivateGroupResponse.elements[0] = _type_CreatePrivateGroupResult;

    _type_CreatePrivateGroupResponse = 
    new Element (_qname_CreatePrivateGroupResponse, 
      _complexType_createPrivateGroupResponse); 

    /* [19] DeletePrivateGroup(string, string, string) */
    Element _type_PrivateGroupIDs = new Element (
      _qname_PrivateGroupIDs,
      Type.STRING,
      0, 1, false);
    // Credentials plus the optional PrivateGroupIDs string, which ContactAddToMultiGroups reuses
    // later.
    ComplexType _complexType_deletePrivateGroup = 
    new ComplexType ();
    _complexType_deletePrivateGroup.elements = new Element[3];
    _complexType_deletePrivateGroup.elements[0] = _type_UserName;
    _complexType_deletePrivateGroup.elements[1] = _type_Password;
    _complexType_deletePrivateGroup.elements[2] = _type_PrivateGroupIDs;

    _type_DeletePrivateGroup = 
    new Element (_qname_DeletePrivateGroup, 
      _complexType_deletePrivateGroup); 

    // Required boolean result.
    Element _type_DeletePrivateGroupResult = new Element (
      _qname_DeletePrivateGroupResult,
      Type.BOOLEAN    
      );
    // One-element response for DeletePrivateGroup.
    ComplexType _complexType_deletePrivateGroupResponse = 
    new ComplexType ();
    _complexType_deletePrivateGroupResponse.elements = new Element[1];
    _complexType_deletePrivateGroupResponse.elements[0] = _type_DeletePrivateGroupResult;

    _type_DeletePrivateGroupResponse = 
    new Element (_qname_DeletePrivateGroupResponse, 
      _complexType_deletePrivateGroupResponse); 

    /* [20] EditPrivateGroup(string, string, int, string, int) */
    ComplexType _complexType_editPrivateGroup = 
    new ComplexType ();
    // Built entirely from elements created in earlier sections (PrivateGroupID, GroupName,
    // TagNameID), so it depends on their order in this block.
    _complexType_editPrivateGroup.elements = new Element[5];
    _complexType_editPrivateGroup.elements[0] = _type_UserName;
    _complexType_editPrivateGroup.elements[1] = _type_Password;
    _complexType_editPrivateGroup.elements[2] = _type_PrivateGroupID;
    _complexType_editPrivateGroup.elements[3] = _type_GroupName;
    _complexType_editPrivateGroup.elements[4] = _type_TagNameID;

    _type_EditPrivateGroup = 
    new Element (_qname_EditPrivateGroup, 
      _complexType_editPrivateGroup); 

    // Required boolean result.
    Element _type_EditPrivateGroupResult = new Element (
      _qname_EditPrivateGroupResult,
      Type.BOOLEAN    
      );
    // One-element response for EditPrivateGroup.
    ComplexType _complexType_editPrivateGroupResponse = 
    new ComplexType ();
    _complexType_editPrivateGroupResponse.elements = new Element[1];
    _complexType_editPrivateGroupResponse.elements[0] = _type_EditPrivateGroupResult;

    _type_EditPrivateGroupResponse = 
    new Element (_qname_EditPrivateGroupResponse, 
      _complexType_editPrivateGroupResponse); 

    /* [21] EditContactPrivateGroup(string, string, int, int, int) */
    Element _type_ContactPrivateGroupID = new Element (
      _qname_ContactPrivateGroupID,
      Type.INT);
    // ContactID is a required int used only by EditContactPrivateGroup.
    Element _type_ContactID = new Element (
      _qname_ContactID,
      Type.INT);
    // Credentials then ContactPrivateGroupID, ContactID and the shared PrivateGroupID, in the
    // order editContactPrivateGroup fills its array.
    ComplexType _complexType_editContactPrivateGroup = 
    new ComplexType ();
    _complexType_editContactPrivateGroup.elements = new Element[5];
    _complexType_editContactPrivateGroup.elements[0] = _type_UserName;
    _complexType_editContactPrivateGroup.elements[1] = _type_Password;
    _complexType_editContactPrivateGroup.elements[2] = _type_ContactPrivateGroupID;
    _complexType_editContactPrivateGroup.elements[3] = _type_ContactID;
    _complexType_editContactPrivateGroup.elements[4] = _type_PrivateGroupID;

    _type_EditContactPrivateGroup = 
    new Element (_qname_EditContactPrivateGroup, 
      _complexType_editContactPrivateGroup); 

    // Required boolean result.
    Element _type_EditContactPrivateGroupResult = new Element (
      _qname_EditContactPrivateGroupResult,
      Type.BOOLEAN    
      );
    // One-element response for EditContactPrivateGroup.
    ComplexType _complexType_editContactPrivateGroupResponse = 
    new ComplexType ();
    _complexType_editContactPrivateGroupResponse.elements = new Element[1];
    _complexType_editContactPrivateGroupResponse.elements[0] = _type_EditContactPrivateGroupResult;

    _type_EditContactPrivateGroupResponse = 
    new Element (_qname_EditContactPrivateGroupResponse, 
      _complexType_editContactPrivateGroupResponse); 

    /* [22] ContactAddToMultiGroups(string, string, string, string, string) */
    Element _type_MSISDN = new Element (
      _qname_MSISDN,
      Type.STRING,
      0, 1, false);
    // Optional string for the contact's name.
    Element _type_ContactName = new Element (
      _qname_ContactName,
      Type.STRING,
      0, 1, false);
    // Five string elements, the last being the PrivateGroupIDs element from the DeletePrivateGroup
    // section.
    ComplexType _complexType_contactAddToMultiGroups = 
    new ComplexType ();
    _complexType_contactAddToMultiGroups.elements = new Element[5];
    _complexType_contactAddToMultiGroups.elements[0] = _type_UserName;
    _complexType_contactAddToMultiGroups.elements[1] = _type_Password;
    _complexType_contactAddToMultiGroups.elements[2] = _type_MSISDN;
    _complexType_contactAddToMultiGroups.elements[3] = _type_ContactName;
    _complexType_contactAddToMultiGroups.elements[4] = _type_PrivateGroupIDs;

    _type_ContactAddToMultiGroups = 
    new Element (_qname_ContactAddToMultiGroups, 
      _complexType_contactAddToMultiGroups); 

    // Required int result.
    Element _type_ContactAddToMultiGroupsResult = new Element (
      _qname_ContactAddToMultiGroupsResult,
      Type.INT    
      );
    // One-element response for ContactAddToMultiGroups.
    ComplexType _complexType_contactAddToMultiGroupsResponse = 
    new ComplexType ();
    _complexType_contactAddToMultiGroupsResponse.elements = new Element[1];
    _complexType_contactAddToMultiGroupsResponse.elements[0] = _type_ContactAddToMultiGroupsResult;

    _type_ContactAddToMultiGroupsResponse = 
    new Element (_qname_ContactAddToMultiGroupsResponse, 
      _complexType_contactAddToMultiGroupsResponse); 

    /* [23] DeleteContactPrivateGroup(string, string, string) */
    Element _type_ContactPrivateGroupIDs = new Element (
      _qname_ContactPrivateGroupIDs,
      Type.STRING,
      0, 1, false);
    // Credentials plus the optional ContactPrivateGroupIDs string.
    ComplexType _complexType_deleteContactPrivateGroup = 
    new ComplexType ();
    _complexType_deleteContactPrivateGroup.elements = new Element[3];
    _complexType_deleteContactPrivateGroup.elements[0] = _type_UserName;
    _complexType_deleteContactPrivateGroup.elements[1] = _type_Password;
    _complexType_deleteContactPrivateGroup.elements[2] = _type_ContactPrivateGroupIDs;

    _type_DeleteContactPrivateGroup = 
    new Element (_qname_DeleteContactPrivateGroup, 
      _complexType_deleteContactPrivateGroup); 

    // Required boolean result.
    Element _type_DeleteContactPrivateGroupResult = new Element (
      _qname_DeleteContactPrivateGroupResult,
      Type.BOOLEAN    
      );
    // One-element response for DeleteContactPrivateGroup.
    ComplexType _complexType_deleteContactPrivateGroupResponse = 
    new ComplexType ();
    _complexType_deleteContactPrivateGroupResponse.elements = new Element[1];
    _complexType_deleteContactPrivateGroupResponse.elements[0] = _type_DeleteContactPrivateGroupResult;

    _type_DeleteContactPrivateGroupResponse = 
    new Element (_qname_DeleteContactPrivateGroupResponse, 
      _complexType_deleteContactPrivateGroupResponse); 

    /* [24] UrlEncode(string) */
    Element _type_OriginalString = new Element (
      _qname_OriginalString,
      Type.STRING,
      0, 1, false);
    // Single optional OriginalString element, no credentials.
    ComplexType _complexType_urlEncode = 
    new ComplexType ();
    _complexType_urlEncode.elements = new Element[1];
    _complexType_urlEncode.elements[0] = _type_OriginalString;

    _type_UrlEncode = 
    new Element (_qname_UrlEncode, 
      _complexType_urlEncode); 

    // Optional string result, so urlEncode may return null.
    Element _type_UrlEncodeResult = new Element (
      _qname_UrlEncodeResult,
      Type.STRING,
      0, 1, false); 
    // One-element response for UrlEncode.
    ComplexType _complexType_urlEncodeResponse = 
    new ComplexType ();
    _complexType_urlEncodeResponse.elements = new Element[1];
    _complexType_urlEncodeResponse.elements[0] = _type_UrlEncodeResult;

    _type_UrlEncodeResponse = 
    new Element (_qname_UrlEncodeResponse, 
      _complexType_urlEncodeResponse); 

    /* [25] UrlDecode(string) */
    Element _type_EncodedMessage = new Element (
      _qname_EncodedMessage,
      Type.STRING,
      0, 1, false);
    // Single optional EncodedMessage element, no credentials.
    ComplexType _complexType_urlDecode = 
    new ComplexType ();
    _complexType_urlDecode.elements = new Element[1];
    _complexType_urlDecode.elements[0] = _type_EncodedMessage;

    _type_UrlDecode = 
    new Element (_qname_UrlDecode, 
      _complexType_urlDecode); 

    // Optional string result, so urlDecode may return null.
    Element _type_UrlDecodeResult = new Element (
      _qname_UrlDecodeResult,
      Type.STRING,
      0, 1, false); 
    // One-element response for UrlDecode.
    ComplexType _complexType_urlDecodeResponse = 
    new ComplexType ();
    _complexType_urlDecodeResponse.elements = new Element[1];
    _complexType_urlDecodeResponse.elements[0] = _type_UrlDecodeResult;

    _type_UrlDecodeResponse = 
    new Element (_qname_UrlDecodeResponse, 
      _complexType_urlDecodeResponse); 

    /* [26] DeleteContact(string, string, string) */
    Element _type_ContactIDs = new Element (
      _qname_ContactIDs,
      Type.STRING,
      0, 1, false);
    // Credentials plus the optional ContactIDs string.
    ComplexType _complexType_deleteContact = 
    new ComplexType ();
    _complexType_deleteContact.elements = new Element[3];
    _complexType_deleteContact.elements[0] = _type_UserName;
    _complexType_deleteContact.elements[1] = _type_Password;
    _complexType_deleteContact.elements[2] = _type_ContactIDs;

    _type_DeleteContact = 
    new Element (_qname_DeleteContact, 
      _complexType_deleteContact); 

    // Required boolean result.
    Element _type_DeleteContactResult = new Element (
      _qname_DeleteContactResult,
      Type.BOOLEAN    
      );
    // One-element response for DeleteContact; this is the last final assigned in the block.
    ComplexType _complexType_deleteContactResponse = 
    new ComplexType ();
    _complexType_deleteContactResponse.elements = new Element[1];
    _complexType_deleteContactResponse.elements[0] = _type_DeleteContactResult;

    _type_DeleteContactResponse = 
    new Element (_qname_DeleteContactResponse, 
      _complexType_deleteContactResponse); 

  }
 }
