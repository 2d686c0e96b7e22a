/*
 * Declares the remote contract for a service covering subscriber accounts, text messages,
 * templates and private contact groups. Every method is a remote call that can fail with
 * RemoteException. Most methods take the username and password on each call, so no session state
 * is kept between calls. List results are typed as ArrayOfString.
 */
package evdetec.webservice;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ServiceSoap extends Remote {
    public int getSubscriberID(String username, String password) throws RemoteException;

    public ArrayOfString getPrivateGroups(String username, String password) throws RemoteException;

    public ArrayOfString getPublicGroups(String username, String password) throws RemoteException;

    public String getSmartCashBill(String username, String password, int smartCashPackageID) throws RemoteException;

    public ArrayOfString getSmartCashPakages(String username, String password) throws RemoteException;

    public ArrayOfString getSentMessages(String username, String password, int fromIndex, int toIndex) throws RemoteException;

    /**
     * Unlike the sender-side listing above, this call takes no credentials and selects entries by
     * message ID, paged by the same index pair.
     */
    public ArrayOfString getSentOutMessages(int messageID, int fromIndex, int toIndex) throws RemoteException;

    public ArrayOfString getContacts(String username, String password) throws RemoteException;

    /**
     * All recipients travel in one String, and the send time is a String rather than a date type.
     * Its format is not fixed by this signature.
     */
    public boolean sendMessage(String username, String password, String messageBody, String recipients, boolean scheduled, String sendDateTime, int tagNameID, boolean useDefaultGroupTagName) throws RemoteException;

    /**
     * Takes no credentials, so a cost can be asked for before any login data is at hand.
     */
    public int getMessageCost(String recipient, String messageBody) throws RemoteException;

    public ArrayOfString getSubscriberTagNames(String username, String password) throws RemoteException;

    public ArrayOfString getSMSTemplatesType(String username, String password) throws RemoteException;

    public ArrayOfString getSMSTemplates(int templateTypeID) throws RemoteException;

    public ArrayOfString getOperatorsList(String username, String password) throws RemoteException;

    public ArrayOfString getRegistrationTypeList(String username, String password) throws RemoteException;

    public int getCredit(String username, String password) throws RemoteException;

    public ArrayOfString getPrivateGroupDetails(String username, String password, int groupId) throws RemoteException;

    public ArrayOfString getPrivateGroupContacts(String username, String password, int groupId) throws RemoteException;

    public ArrayOfString createPrivateGroup(String username, String password, String groupName, int tagNameID) throws RemoteException;

    /**
     * Several group IDs go in one String argument, so one call can delete many groups. The same
     * pattern applies to the other plural-ID parameters below.
     */
    public boolean deletePrivateGroup(String username, String password, String privateGroupIDs) throws RemoteException;

    public boolean editPrivateGroup(String username, String password, int privateGroupID, String groupName, int tagNameID) throws RemoteException;

    public boolean editContactPrivateGroup(String username, String password, int contactPrivateGroupID, int contactID, int privateGroupID) throws RemoteException;

    public int contactAddToMultiGroups(String username, String password, String MSISDN, String contactName, String privateGroupIDs) throws RemoteException;

    public boolean deleteContactPrivateGroup(String username, String password, String contactPrivateGroupIDs) throws RemoteException;

    /**
     * This encoding pair and template lookup by type ID are the other calls besides cost that need
     * no credentials.
     */
    public String urlEncode(String originalString) throws RemoteException;

    public String urlDecode(String encodedMessage) throws RemoteException;

    public boolean deleteContact(String username, String password, String contactIDs) throws RemoteException;
}
