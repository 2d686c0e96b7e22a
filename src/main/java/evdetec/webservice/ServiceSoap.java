package evdetec.webservice;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ServiceSoap extends Remote {
    public int getSubscriberID(String username, String password) throws RemoteException;

    public ArrayOfString getPrivateGroups(String username, String password) throws RemoteException;

    public ArrayOfString getPublicGroups(String username, String password) throws RemoteException;

    public String getSmartCashBill(String username, String password, int month) throws RemoteException;

    public ArrayOfString getSmartCashPakages(String username, String password) throws RemoteException;

    public ArrayOfString getSentMessages(String username, String password, int pageNumber, int messagesCount) throws RemoteException;

    public ArrayOfString getSentOutMessages(int subscriberID, int pageNumber, int messagesCount) throws RemoteException;

    public ArrayOfString getContacts(String username, String password) throws RemoteException;

    public boolean sendMessage(String username, String password, String sender, String numbers, boolean boardNum, String message, int datetype, boolean type) throws RemoteException;

    public int getMessageCost(String text, String numbers) throws RemoteException;

    public ArrayOfString getSubscriberTagNames(String username, String password) throws RemoteException;

    public ArrayOfString getSMSTemplatesType(String username, String password) throws RemoteException;

    public ArrayOfString getSMSTemplates(int subscriberID) throws RemoteException;

    public ArrayOfString getOperatorsList(String username, String password) throws RemoteException;

    public ArrayOfString getRegistrationTypeList(String username, String password) throws RemoteException;

    public int getCredit(String username, String password) throws RemoteException;

    public ArrayOfString getPrivateGroupDetails(String username, String password, int groupId) throws RemoteException;

    public ArrayOfString getPrivateGroupContacts(String username, String password, int groupId) throws RemoteException;

    public ArrayOfString createPrivateGroup(String username, String password, String groupName, int groupType) throws RemoteException;

    public boolean deletePrivateGroup(String username, String password, String groups_Ids) throws RemoteException;

    public boolean editPrivateGroup(String username, String password, int groupID, String groupName, int groupType) throws RemoteException;

    public boolean editContactPrivateGroup(String username, String password, int contactId, int action, int groupId) throws RemoteException;

    public int contactAddToMultiGroups(String username, String password, String contactName, String contactNumber, String groupIDs) throws RemoteException;

    public boolean deleteContactPrivateGroup(String username, String password, String groupId) throws RemoteException;

    public String urlEncode(String stValue) throws RemoteException;

    public String urlDecode(String stValue) throws RemoteException;

    public boolean deleteContact(String username, String password, String contactIDs) throws RemoteException;
}
