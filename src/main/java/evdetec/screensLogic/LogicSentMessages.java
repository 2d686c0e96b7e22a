/*
 * Shows the user's sent messages as a paged list, the details of one message, and that message's
 * recipient numbers, all fetched from the web service on background threads. showSentMessages
 * clears the list and its parallel vector and loads the first page. Each later page is requested
 * from the "More" row that loadSentMessages appends whenever the server reports more records than
 * are listed. Selecting a message opens a details form. On that form, a recipients item opens the
 * recipient list, which is fetched once per message and cached, and a forward command passes the
 * body to the message composer. Row i of the sent list always corresponds to element i of
 * vSentMessages, because the "More" row, when present, is last and has no vector entry.
 */
package evdetec.screensLogic;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import meldelix.CommonLibrary;

import evdetec.main.MainClass;
import evdetec.webservice.ArrayOfString;
import evdetec.webservice.ServiceSoap_Stub;

public class LogicSentMessages implements CommandListener, ItemCommandListener {

    ServiceSoap_Stub webService;
    Display display;
    CommonLibrary lib;
    MainClass mainClass;

    public LogicSentMessages(MainClass mainClass, ServiceSoap_Stub webService) {
        this.mainClass = mainClass;
        this.webService = webService;
        display = Display.getDisplay(mainClass);
        lib = mainClass.getCommonLibraryObj();

        cmdBack = new Command(getValue("BackCmd"), Command.BACK, 0);
        cmdForwardMessage = new Command(getValue("ForwardMessage"), Command.SCREEN, 0);
    }
    Command cmdBack;
    List listSentMessages;
    Form frmMessageDetails;
    Displayable resumeScreen;
    /**
     * Parsed messages in list order; it is rebuilt empty by showSentMessages and grows by one page
     * per load.
     */
    Vector vSentMessages;
    /**
     * Bodies of 50 characters or more are shortened in list rows.
     */
    final int BRIEFED_MESSAGE_BODY_LENGTH = 50;
    /**
     * Page size; the first load asks for records 1 to 20.
     */
    final int ItemsNumPerPage = 20;

    /**
     * One sent message as returned by the service, with every value kept as text; vSentOutMessages
     * is null until its recipients have been loaded once.
     */
    class SentMessageDetails {

        String MessageID;
        String MessageBody;
        String SendDate;
        String ArabicStatusDescription;
        String RealBusinessMessagesCount;
        String BasicTechnicalMessagesCount;
        String RealTechnicalMessagesCount;
        String SucceedBusinessMessagesCount;
        String FailedBusinessMessagesCount;
        String MessageLength;
        String DeductCredit;
        Vector vSentOutMessages;
    }

    /**
     * One recipient entry; only MSISDN is shown in the recipients list, and the other fields are
     * stored.
     */
    class SentOutMessage {

        String MSISDN;
        String NumericSendDate;
        String ArabicStatus;
        String TagName;
    }
    /**
     * Replaced each time a details form is built, so item events from it always refer to the
     * message being shown.
     */
    StringItem linkMessageRecipients;
    Command cmdMessageRecipients;

    public void commandAction(Command c, Item item) {
        if (item == linkMessageRecipients) {
            if (c == cmdMessageRecipients) {
                // The sent list's selection has not changed since the details were opened, so it
                // still indexes the shown message.
                SentMessageDetails message = (SentMessageDetails) vSentMessages.elementAt(listSentMessages.getSelectedIndex());
                showMessageRecipientsList(message);
            }
        }
    }
    List listMessageRecipients;
    Command cmdForwardMessage, cmdOpen;

    public void commandAction(Command c, Displayable d) {
        if (d == listSentMessages) {
            if (c == cmdBack) {
                display.setCurrent(resumeScreen);
            }
            // The size guard keeps getSelectedIndex from being -1 on an empty list; cmdOpen acts
            // the same as a direct selection.
            if ((c == List.SELECT_COMMAND || c == cmdOpen) && listSentMessages.size() > 0) {
                int selectedIndex = listSentMessages.getSelectedIndex();
                // the last row may be the "More" entry, which loads the next page
                if (selectedIndex == listSentMessages.size() - 1
                        && listSentMessages.getString(selectedIndex).equals(getValue("More"))) {
                    // Worked example: 20 messages plus "More" give size 21, so the next load
                    // requests 21 to 41; after the "More" row is removed, row 20 becomes the first
                    // new message.
                    selectedIndex = listSentMessages.size();
                    loadSentMessages(selectedIndex, selectedIndex + ItemsNumPerPage);
                } else {
                    // open the selected message details
                    SentMessageDetails message = (SentMessageDetails) vSentMessages.elementAt(listSentMessages.getSelectedIndex());
                    showMessageDetails(message);
                }
            }
        }
        if (d == frmMessageDetails) {
            if (c == cmdBack) {
                display.setCurrent(listSentMessages);
            }
            if (c == cmdForwardMessage) {
                // Forwards the full stored body, not the shortened row text.
                SentMessageDetails message = (SentMessageDetails) vSentMessages.elementAt(listSentMessages.getSelectedIndex());
                mainClass.newMessageWithText(message.MessageBody);
            }
        }
        if (d == listMessageRecipients) {
            if (c == cmdBack) {
                display.setCurrent(frmMessageDetails);
            }
            if (c == List.SELECT_COMMAND) {
            }
        }
    }

    public void showSentMessages(Displayable resumeScreen) {
        this.resumeScreen = resumeScreen;
        get_listSentMessages();
        // Discarding earlier pages here keeps vector indices equal to list rows from the first
        // page onward.
        vSentMessages = new Vector(50);
        listSentMessages.deleteAll();
        loadSentMessages(1, ItemsNumPerPage);
    }

    void showMessageDetails(SentMessageDetails msg) {
        // get_frmMessageDetails also creates cmdMessageRecipients, which must exist before
        // setDefaultCommand below.
        get_frmMessageDetails().deleteAll();
        lib.addStringItemToForm(getValue("MessageBody"), msg.MessageBody, frmMessageDetails);
        lib.addStringItemToForm(getValue("SentDate"), msg.SendDate, frmMessageDetails);
        lib.addStringItemToForm(getValue("MessageStatus"), msg.ArabicStatusDescription, frmMessageDetails);

        linkMessageRecipients = lib.addStringItemToForm(getValue("MessageRecipientsNumbers"), "(" + msg.RealBusinessMessagesCount + ")", frmMessageDetails, true);
        linkMessageRecipients.setDefaultCommand(cmdMessageRecipients);
        linkMessageRecipients.setItemCommandListener(this);

        lib.addStringItemToForm(getValue("FailedToSend"), msg.FailedBusinessMessagesCount, frmMessageDetails);
        lib.addStringItemToForm(getValue("SentSuccessfully"), msg.SucceedBusinessMessagesCount, frmMessageDetails);

        // With MessageLength "120" and BasicTechnicalMessagesCount "1", this reads 120, the
        // localized "Char" text, then "(1" followed by the localized "Message" text and ")".
        lib.addStringItemToForm(getValue("MessageLength"), msg.MessageLength + " " + getValue("Char") + " (" + msg.BasicTechnicalMessagesCount + " " + getValue("Message") + ")", frmMessageDetails);

        lib.addStringItemToForm(getValue("DeductCredit"), msg.DeductCredit, frmMessageDetails);

        display.setCurrent(frmMessageDetails);
    }

    void showMessageRecipientsList(final SentMessageDetails sentMessage) {
        get_listMessageRecipients();
        listMessageRecipients.deleteAll();
        // Recipients already fetched for this message are listed from the cache with no request.
        if (sentMessage.vSentOutMessages != null) {
            for (int i = 0; i < sentMessage.vSentOutMessages.size(); i++) {
                SentOutMessage sentOutMessage = (SentOutMessage) sentMessage.vSentOutMessages.elementAt(i);
                listMessageRecipients.append(sentOutMessage.MSISDN, null);
            }
            display.setCurrent(listMessageRecipients);
        } else { // load sent Out messages
            new Thread() {

                public void run() {
                    try {
                        lib.showProgressAlert(getValue("MessageRecipientsList"), getValue("LoadingRecipients"), frmMessageDetails, mainClass);
                        // MessageID must parse as an int; otherwise the exception is caught and
                        // reported, and the user goes back to the details form.
                        ArrayOfString arrayOfString = webService.getSentOutMessages(Integer.parseInt(sentMessage.MessageID), 0, 100);
                        if (arrayOfString != null) {
                            String[] arr = arrayOfString.getString();
                            // The cache is set only for a non-null response, so a null response
                            // leaves it null and a later open retries.
                            sentMessage.vSentOutMessages = new Vector(10);
                            // The first array element is skipped; recipient rows start at index 1.
                            for (int i = 1; i < arr.length; i++) {
                                String data = arr[i];

                                SentOutMessage sentOutMessage = new SentOutMessage();
                                sentOutMessage.ArabicStatus = getAttributeValue("ArabicStatus", data);
                                sentOutMessage.MSISDN = getAttributeValue("MSISDN", data);
                                sentOutMessage.NumericSendDate = getAttributeValue("NumericSendDate", data);
                                sentOutMessage.TagName = getAttributeValue("TagName", data);
                                sentMessage.vSentOutMessages.addElement(sentOutMessage);

                                listMessageRecipients.append(sentOutMessage.MSISDN, null);
                            }
                        }
                        display.setCurrent(listMessageRecipients);
                    } catch (Exception e) {
                        mainClass.showRemoteException(e, frmMessageDetails);
                    }
                }
            }.start();
        }
    }

    public void loadSentMessages(final int from, final int to) {
        new Thread() {

            public void run() {
                try {
                    // The request runs on its own thread while a progress alert is shown over the
                    // list.
                    lib.showProgressAlert(getValue("SentMessages"), getValue("LoadingSentMessages"), listSentMessages, mainClass);
                    ArrayOfString arrayOfString = webService.getSentMessages(mainClass.username, mainClass.password, from, to);
                    if (arrayOfString != null) {
                        String[] arr = arrayOfString.getString();
                        // The first element carries the total record count, not a message;
                        // parseInt throws if it is missing or not numeric.
                        int recordsCount = Integer.parseInt(getAttributeValue("NumberOfRecord", arr[0]));
                        // On a first load the list was just cleared, so nothing is removed; on a
                        // follow-up load the last row is the "More" entry, which must go before
                        // new rows are appended.
                        if (listSentMessages.size() != 0) {
                            listSentMessages.delete(listSentMessages.size() - 1);
                        }
                        for (int i = 1; i < arr.length; i++) {
                            String data = arr[i];

                            SentMessageDetails sentMessage = new SentMessageDetails();
                            sentMessage.MessageID = getAttributeValue("MessageID", data);
                            sentMessage.MessageBody = getAttributeValue("MessageBody", data);
                            sentMessage.SendDate = getAttributeValue("SendDate", data);
                            sentMessage.ArabicStatusDescription = getAttributeValue("ArabicStatusDescription", data);
                            sentMessage.RealBusinessMessagesCount = getAttributeValue("RealBusinessMessagesCount", data);
                            sentMessage.BasicTechnicalMessagesCount = getAttributeValue("BasicTechnicalMessagesCount", data);
                            sentMessage.RealTechnicalMessagesCount = getAttributeValue("RealTechnicalMessagesCount", data);
                            sentMessage.SucceedBusinessMessagesCount = getAttributeValue("SucceedBusinessMessagesCount", data);
                            sentMessage.FailedBusinessMessagesCount = getAttributeValue("FailedBusinessMessagesCount", data);
                            sentMessage.DeductCredit = getAttributeValue("DeductCredit", data);
                            sentMessage.MessageLength = getAttributeValue("MessageLength", data);
                            vSentMessages.addElement(sentMessage);

                            String breifedText = "";
                            // A 49-character body is shown whole; 50 or more becomes its first 49
                            // characters plus "...".
                            if (sentMessage.MessageBody.length() < BRIEFED_MESSAGE_BODY_LENGTH) {
                                breifedText = sentMessage.MessageBody;
                            } else {
                                breifedText = sentMessage.MessageBody.substring(0, BRIEFED_MESSAGE_BODY_LENGTH - 1) + "...";
                            }
                            listSentMessages.append(sentMessage.SendDate + " | " + breifedText, null);

                        }
                        // For example, a total of 45 with 20 rows listed adds "More"; once all 45
                        // are listed, no "More" row is added.
                        if (recordsCount > listSentMessages.size()) {
                            listSentMessages.append(getValue("More"), null);
                        }
                        // Moves the selection to the first row of the page just loaded, which is
                        // row 0 on the first page.
                        if (listSentMessages.size() >= from) {
                            listSentMessages.setSelectedIndex(from - 1, true);
                        }
                    }
                    display.setCurrent(listSentMessages);
                } catch (Exception e) {
                    // Load failures return to the screen that opened the sent list.
                    mainClass.showRemoteException(e, resumeScreen);
                }
            }
        }.start();
    }

    String getValue(String key) {
        return mainClass.getValue(key);
    }

    String getAttributeValue(String attributeName, String container) {
        return mainClass.getAttributeValue(attributeName, container);
    }

    List get_listSentMessages() {
        if (listSentMessages == null) {
            listSentMessages = new List(getValue("SentMessages"), List.IMPLICIT);
            listSentMessages.setCommandListener(this);
            listSentMessages.addCommand(cmdBack);
            // cmdOpen is created with the list, so it is non-null before any event from this list
            // compares against it.
            cmdOpen = new Command(getValue("Open"), Command.OK, 0);
            listSentMessages.addCommand(cmdOpen);
            listSentMessages.setFitPolicy(Choice.TEXT_WRAP_ON);
        }
        return listSentMessages;
    }

    Form get_frmMessageDetails() {
        if (frmMessageDetails == null) {
            frmMessageDetails = new Form(getValue("MessageDetails"));
            frmMessageDetails.setCommandListener(this);
            frmMessageDetails.addCommand(cmdBack);
            frmMessageDetails.addCommand(cmdForwardMessage);

            // Created with the form and reused as the default command of each recipients item.
            cmdMessageRecipients = new Command(getValue("MessageRecipientsList"), Command.ITEM, 0);
        }
        return frmMessageDetails;
    }

    List get_listMessageRecipients() {
        if (listMessageRecipients == null) {
            listMessageRecipients = new List(getValue("MessageRecipientsList"), List.IMPLICIT);
            listMessageRecipients.setCommandListener(this);
            listMessageRecipients.addCommand(cmdBack);
        }
        return listMessageRecipients;
    }
}
