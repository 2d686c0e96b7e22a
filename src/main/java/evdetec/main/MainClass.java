/*
 * Runs an SMS-sending client as a MIDP MIDlet. The constructor loads localized strings, shared
 * commands and alerts, then queues the main menu behind a splash screen. Screens are built lazily
 * by get_ methods and reused, and every command reaches one commandAction dispatcher that branches
 * first on the screen and then on the command. Lists stay index-aligned with their backing
 * vectors, so a selected row index fetches its business object directly. Network calls run in
 * thread classes and in the Logic helpers, which share one web-service stub. Fields such as
 * action, positiveAlertAction and currentScreen must be set before a form or alert is shown.
 */
package evdetec.main;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import meldelix.CommonLibrary;
import meldelix.DeviceModel;
import meldelix.MidletInterface;
import meldelix.web.FilesDownloader;

import evdetec.Business.Contact;
import evdetec.Business.MessagesPackage;
import evdetec.Business.PrivateGroup;
import evdetec.Business.PublicGroup;
import evdetec.Business.TagName;
import evdetec.screensLogic.LogicContatcsList;
import evdetec.screensLogic.LogicPrivateGroupsList;
import evdetec.screensLogic.LogicPublicGroupsList;
import evdetec.screensLogic.LogicSMSTemplates;
import evdetec.screensLogic.LogicSentMessages;
import evdetec.webservice.ArrayOfString;
import evdetec.webservice.ServiceSoap_Stub;

public class MainClass
    extends MIDlet
    implements CommandListener, MidletInterface, ItemCommandListener, ItemStateListener {

  /**
   * Opened with platformRequest when the user accepts an update offer, after which the app closes
   * itself.
   */
  String UPDATE_APP_URL = "http://www.sms-portal.example/MobileApplication";

  String UPDATE_CHECK_URL = "http://www.sms-portal.example/MobileApplication/UpdateInfo.php";

  boolean updateChecked;

  String appName;

  Display display;

  boolean arabicLangSelected;

  CommonLibrary lib;

  DeviceModel device;

  /**
   * Localized strings keyed by name, filled from the locale file in the constructor and read
   * through getValue. Every command label and screen title depends on it being loaded first.
   */
  Hashtable ht = new Hashtable(40);

  AppSettings appSettings;

  /**
   * Set when the constructor catches an exception. Construction stops at the failing step, so
   * fields assigned after that step may remain null.
   */
  boolean initializingFailed;

  FilesDownloader filesDownloader;

  //Common Commands
  Command cmdOk;

  Command cmdCancel;

  Command cmdBack;

  Command cmdSelect;

  Command cmdYes;

  Command cmdNo;

  Command cmdAbout;

  Command cmdExit;

  Command cmdNext; // Used in SendingOptions and Recipients forms.

  Command cmdRemove;

  Command cmdAddContacts;

  Command cmdAddPrivateGroup;

  Command cmdAddPublicGroup;

  Command cmdEnterNumber;

  Command cmdLogOut;

  Command cmdRemoveMemeber;

  Command cmdPurchase;

  Command cmdSendMessageTo;

  Command cmdSend; //on new message text box.

  // MainScreen
  List listMain;

  List listRecipients;

  Form frmSendingOptions;

  Form frmEnterMobileNumber;

  TextBox tBoxMessage;

  Form frmInfo;

  Form frmLogin;

  //List
  public javax.microedition.lcdui.List listSelectPrivateGroups;

  public javax.microedition.lcdui.List listSelectPublicGroups;

  public javax.microedition.lcdui.List listSelectContacts;

  public javax.microedition.lcdui.List listContactsToAddToGroup;

  public javax.microedition.lcdui.List listCreditFunctions;

  javax.microedition.lcdui.List listSendingAddresses;

  Alert alertYesNo;

  Alert alertOkCancel;

  // List for Private Groups
  public javax.microedition.lcdui.List listPrivateGroups;

  Command cmdNewPrivateGroup;

  Command cmdDeletePrivateGroup;

  //form of group details
  javax.microedition.lcdui.Form frmPrivateGroupDetails;

  StringItem linkPrivateGroupMemebers;

  Command cmdShowPrivateGroupMembers;

  Command cmdEditPrivateGroup;

  // List Private Groups Contacts
  javax.microedition.lcdui.List listPrivateGroupContacts;

  Command cmdAddMemberFromContacts;

  Command cmdAddNewContactToGroup;

  // New/Edit private group form
  javax.microedition.lcdui.Form frmEditPrivateGroup;

  TextField fieldPrivateGroupName;

  ChoiceGroup cgPrivateGroupSendingAddress;

  //Add/Edit a Contact
  Form frmEditContact;

  TextField fieldContactName;

  TextField fieldContactMobile;

  Form frmContactInfo;

  /**
   * Contact last shown by ShowContactInfo; the Send command on the contact-info form targets it.
   */
  Contact contactShown;

  //Contacts List
  public javax.microedition.lcdui.List listContacts;

  Command cmdDeleteContact;

  Command cmdNewContact;

  //------- Purchase Packages Controls
  // List to purchase packages
  javax.microedition.lcdui.List listPackagesToPurchase;

  javax.microedition.lcdui.Form frmPackageDetails;

  /**
   * Parallel to listPackagesToPurchase: the selected list index is used directly as an index into
   * this vector.
   */
  Vector<MessagesPackage> vPackagesToPurchase;

  TextField fieldNumberToCall;

  TextField testField;

  ChoiceGroup cgSendingAddress;

  ChoiceGroup cgUseSendingAddressForGroups;

  /**
   * True when initFrmSendingOptionsFields finds exactly one recipient or no group among the
   * recipients, in which case the question about using the address for groups is not put on the
   * form.
   */
  boolean imposeUseSendingAddressForGroups;

  ChoiceGroup cgSendingDate;

  DateField fieldSendingDate;

  TextField fieldEnterMobileNumber;

  TextField fieldUsername;

  TextField fieldPassword;

  ChoiceGroup cgRememberLogin;

  ServiceSoap_Stub webService = new ServiceSoap_Stub();

  public LogicPrivateGroupsList logicPrivateGroupsList;

  LogicPublicGroupsList logicPublicGroupsList;

  public LogicContatcsList logicContactsList;

  public LogicSentMessages logicSentMessages;

  public LogicSMSTemplates logicSMSTemplates;

  public String username;

  public String password;

  /**
   * Created together with the sending-options form and stopped in destroyApp.
   */
  ItemsStateWatcher itemsWatcher;

  /**
   * Mixed recipient entries (String numbers, PrivateGroup, PublicGroup and Contact objects) in the
   * same order as the rows of listRecipients. It is created together with listRecipients in
   * get_listRecipients, so it stays null until that getter has run.
   */
  Vector vRecipients;

  /**
   * Set whenever vRecipients gains or loses an entry. initFrmSendingOptionsFields rebuilds the
   * sending-options form only while it is true, and then clears it.
   */
  boolean recipientsListChanged;

  /**
   * Gates the main menu: until it is true, a selection there starts login instead of opening the
   * chosen screen.
   */
  boolean loggedIn = false;

  /**
   * Sending addresses (tag names) of the subscriber, appended by loadTagNames and emptied by
   * ClearAllUserData. Address choice groups and lists are built from it in this order, so their
   * indices match it.
   */
  Vector vTagNames = new Vector(10);

  /**
   * Screen that Back or a dismissed alert returns to. Each place that shows frmInfo,
   * frmContactInfo or a confirmation alert sets it first.
   */
  Screen currentScreen;

  /**
   * Folder of menu icons, chosen in the constructor from the display's preferred list-element
   * image height.
   */
  public String iconsPath;

  Image imgNewMessage;

  Image imgSentMessages;

  Image imgPublicGroups;

  Image imgContacts;

  Image imgPrivateGroups;

  Image imgCredit;

  Image imgSendingAddress;

  Image imgSMSChannels;

  Image imgQueryCredit;

  Image imgPurchaseCredit;

  Image imgPurchasesHistory;

  Image imgTransferCredit;

  Image imgCreditTransferHistory;

  int actionOnTransactionSucceeded;

  int actionOnTransactionFailed;

  /**
   * These tell the alert handlers what Yes/OK and No/Cancel mean. They must be set before
   * alertYesNo or alertOkCancel is shown, because the handlers compare them against the ACTION_
   * constants.
   */
  int positiveAlertAction;

  int negativeAlertAction;

  /**
   * Mode of the shared edit forms: ACTION_NEW_PRIVATE_GROUP or ACTION_EDIT_PRIVATE_GROUP for
   * frmEditPrivateGroup, and ACTION_CONTACT_New or ACTION_CONTACT_AddNewToGroup for
   * frmEditContact. The constants have distinct values, so one field can serve both forms.
   */
  int action;

  /**
   * Instance initializers run in declaration order, so each ACTION_ constant below takes the next
   * counter value. ACTION_NEW_MESSAGE is 0, ACTION_SEND_MESSAGE is 1, and so on up to
   * ACTION_CONTACT_Edit at 12. Only equality between them matters.
   */
  private int actionCount = 0;

  int ACTION_NEW_MESSAGE = actionCount++;

  final int ACTION_SEND_MESSAGE = actionCount++;

  final int ACTION_DISPLAY_MESSAGE_TEXTBOX = actionCount++;

  final int ACTION_UPDATE_APP = actionCount++;

  final int ACTION_DELETE_PRIVATE_GROUP = actionCount++;

  final int ACTION_DELETE_CONTACT = actionCount++;

  final int ACTION_DISMISS_ALERT = actionCount++;

  final int ACTION_DISPLAY_NEXTSCREEN = actionCount++;

  final int ACTION_NEW_PRIVATE_GROUP = actionCount++;

  final int ACTION_EDIT_PRIVATE_GROUP = actionCount++;

  final int ACTION_CONTACT_AddNewToGroup = actionCount++;

  final int ACTION_CONTACT_New = actionCount++;

  final int ACTION_CONTACT_Edit = actionCount++;

  /**
   * Builds the app before its first real screen. The splash is shown first; then strings,
   * commands, alerts and saved credentials are loaded, and the main list is set as the screen that
   * follows the splash. Any exception is reported through lib and marks initializingFailed.
   */
  public MainClass() {
    try {
      arabicLangSelected = true;
      device = DeviceModel.getinstance();
      display = Display.getDisplay(this);
      // The splash is displayed first; which screen comes after it is supplied by
      // setNextDisplayable at the end of the constructor.
      Splash splash = new Splash(display);
      splash.show(1500);

      lib = new CommonLibrary(this);
      String localeFile = "/Locale_ar.txt";
      // The locale file must be loaded before any getValue call, because every command label and
      // title below is read from ht.
      lib.loadKeysAndValuesFrom(localeFile, ht);
      
      // The common commands must exist before the alerts below are built, since those alerts
      // attach cmdYes, cmdNo, cmdOk and cmdCancel.
      initializeCommonCmds();

      cmdAddMemberFromContacts = new Command(getValue("AddMemberFormContacts"), Command.SCREEN, 0);

      cmdAddNewContactToGroup = new Command(getValue("AddNewContactToGroup"), Command.SCREEN, 0);

      cmdRemoveMemeber = new Command(getValue("RemoveMember"), Command.SCREEN, 0);

      appName = getValue("AppName");
      appSettings = new AppSettings(this);
      // opaque black
      appSettings.set_ColorOfArabicTextRenderedAsImage(CommonLibrary.Color_Black);

      // Two reusable confirmation alerts. What Yes or OK does is decided later by
      // positiveAlertAction, so one alert can serve several different questions.
      alertYesNo = new Alert(null);
      alertYesNo.setType(AlertType.INFO);
      alertYesNo.addCommand(cmdYes);
      alertYesNo.addCommand(cmdNo);
      alertYesNo.setCommandListener(this);

      alertOkCancel = new Alert(null);
      alertOkCancel.setType(AlertType.INFO);
      alertOkCancel.addCommand(cmdOk);
      alertOkCancel.addCommand(cmdCancel);
      alertOkCancel.setCommandListener(this);

      // Saved credentials, possibly null; login() reads them again from the settings if either one
      // is missing.
      username = appSettings.get_UserName();
      password = appSettings.get_Password();

      // set icons path according to best image height
      int bestHeight = display.getBestImageHeight(Display.LIST_ELEMENT);

      if (bestHeight >= 51) {
        iconsPath = "/Icons/51x51/";

      } else if (bestHeight >= 39) {
        iconsPath = "/Icons/39x39/";

      } else {
        iconsPath = "/Icons/32x32/";
      }

      // Set Next Displayable for the Splash
      splash.setNextDisplayable(get_listMain());
      
    } catch (Exception e) {
      lib.showException(e);
      initializingFailed = true;
    }
  }

  public void startApp() {

  }

  public void pauseApp() {
  }

  /**
   * Stops the background watcher and downloader threads if they were created, then tells the
   * platform the MIDlet has ended. Both closeApp and the Exit command end here.
   */
  public void destroyApp(boolean unconditional) {
    if (itemsWatcher != null) {
      itemsWatcher.stopWatcher();

    }

    if (filesDownloader != null) {
      filesDownloader.stopDownloaderThread();
    }

    notifyDestroyed();
  }

  /**
   * Item-level commands arrive here. The members link on the group-details form forwards its
   * default command to the screen dispatcher as if it had been issued on that form.
   */
  public void commandAction(Command command, Item item) {
    if ((item == linkPrivateGroupMemebers)
        && (command == cmdShowPrivateGroupMembers)) {

      commandAction(command, frmPrivateGroupDetails);
    }
  }

  /**
   * Central dispatcher for every screen and alert. Each block tests which displayable raised the
   * command, then which command it was. The blocks are independent ifs rather than an else chain,
   * so every test runs for each event. Selected list indices are used directly as indices into the
   * backing vectors held by the logic helpers.
   */
  public void commandAction(Command command, javax.microedition.lcdui.Displayable displayable) {
    if (command == cmdExit) {
      destroyApp(true);

    }

    if (command == cmdOk) {

    }

    if (displayable == listMain) {
      if (command == cmdSelect || command == List.SELECT_COMMAND) {
        listMain.getSelectedIndex();
        // Only a logged-in user reaches the menu targets; otherwise the selection starts login()
        // and the chosen entry is not opened.
        if (loggedIn) {

          Screen nextScreen = onItemSelectedInListMain();

          // A null result means the chosen entry shows its own screen, for example after a
          // download finishes.
          if (nextScreen != null) {

            display.setCurrent(nextScreen);
          }

        } else {

          login();
        }
      }

      if (command == cmdAbout) {
        get_frmInfo();
        frmInfo.deleteAll();
        frmInfo.setTitle(getValue("AboutCmd"));

        // Back on the about screen returns to the main list through currentScreen.
        currentScreen = listMain;

        Image img = null;
        Image img2 = null;


        // Missing splash images are tolerated: the about form is simply built without them.
        try {
          img = Image.createImage("/SplashImage1.png");
          img2 = Image.createImage("/SplashImage2.png");
        } catch (Exception ex) {
        }

        if (img != null) {
          ImageItem imgitem = new ImageItem(null, img, Item.LAYOUT_CENTER | Item.LAYOUT_NEWLINE_AFTER, null);
          frmInfo.append(imgitem);
        }

        // The version text comes from the MIDlet-Version attribute of the application descriptor.
        lib.addStringItemToForm(getValue("VersionNumber") + ":",
                                getAppProperty("MIDlet-Version"), frmInfo);

        lib.addStringItemToForm(null, getValue("About1"), frmInfo);
        
        if (img2 != null) {
          ImageItem imgitem2 = new ImageItem(null, img2, Item.LAYOUT_CENTER | Item.LAYOUT_NEWLINE_AFTER, null);
          frmInfo.append(imgitem2);
        }

        lib.addStringItemToForm(null, getValue("About2"), frmInfo);

        
        display.setCurrent(frmInfo);
      }

      if (command == cmdLogOut) {
        // Forgets both the in-memory and the saved credentials, so the next menu selection asks
        // for login again.
        try {
          loggedIn = false;
          username = null;
          password = null;
          appSettings.set_UserName(null);
          appSettings.set_Password(null);

          lib.showAlert(appName, getValue("LogoutMesg"), AlertType.CONFIRMATION,
                        Alert.FOREVER, true);


        } catch (Exception e) {
          lib.showException(e);
        }

        return;
      }

    }

    if (displayable == listRecipients) {
      if (command == cmdNext) {
        // At least one recipient is required before the sending options can be built.
        if (vRecipients.size() == 0) {
          lib.showErrorMsg(getValue("AddRecipientsScreenTitle"),getValue("NoRecipients"));
          return;
        }

        initFrmSendingOptionsFields();

        display.setCurrent(frmSendingOptions);
      }

      if (command == cmdBack) {
        display.setCurrent(get_listMain());
      }

      if (command == cmdEnterNumber) {
        display.setCurrent(get_frmEnterMobileNumber());
      }

      if (command == cmdRemove) {
        // addRecipient appends to vRecipients and listRecipients in the same order, so removing
        // the same index from both keeps them aligned. An index of -1 means no row is selected.
        int index = listRecipients.getSelectedIndex();
        if (index != -1) {
          vRecipients.removeElementAt(index);
          recipientsListChanged = true;
          listRecipients.delete(index);
        }
      }

      if (command == cmdAddPrivateGroup) {
        // show the list first, then fill it with the downloaded groups
        display.setCurrent(get_listSelectPrivateGroups());

        // The helper is created on first use and then shared with the main-menu path, so the same
        // object and its vPrivateGroups serve both paths.
        if (logicPrivateGroupsList == null) {
          logicPrivateGroupsList = new LogicPrivateGroupsList(this, webService);
        }
        // download the groups and fill the list in sending-to-list form.
        logicPrivateGroupsList.downloadPrivateGroupsAndFillList(listSelectPrivateGroups, true);
      }

      if (command == cmdAddPublicGroup) {
        display.setCurrent(get_listSelectPublicGroups());
        if (logicPublicGroupsList == null) {
          logicPublicGroupsList = new LogicPublicGroupsList(this, webService);
        }

        logicPublicGroupsList.downloadPublicGroups();
      }

      if (command == cmdAddContacts) {
        display.setCurrent(get_listSelectContacts());
        if (logicContactsList == null) {
          logicContactsList = new LogicContatcsList(this, webService);
        }

        logicContactsList.downloadContactsAndFillList(listSelectContacts);
      }
    }

    if (displayable == alertOkCancel) {
      if (command == cmdOk) {
        // Acts on the action recorded when the alert was raised. ACTION_SEND_MESSAGE sends on a
        // background thread; ACTION_DELETE_CONTACT deletes the selected row of listContacts.
        if (positiveAlertAction == ACTION_SEND_MESSAGE) {
          new SendMessageThread(this).start();
        }

        if(positiveAlertAction == ACTION_DELETE_CONTACT) {
            logicContactsList.deleteContact(listContacts);
        }

      }

      if (command == cmdCancel) {
        // Dismissing the alert returns to the screen saved in currentScreen when the alert was
        // raised.
        if (negativeAlertAction == ACTION_DISMISS_ALERT) {
          display.setCurrent(currentScreen);
        }
      }
    }

    if (displayable == alertYesNo) {
      if (command == cmdYes) {
        if (positiveAlertAction == ACTION_DELETE_PRIVATE_GROUP) {
          // The alert was raised from listPrivateGroups, whose selection still points at the group
          // to delete.
          PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
              vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

          logicPrivateGroupsList.deletePrivateGroup(privateGroup);
        }

        if (positiveAlertAction == ACTION_UPDATE_APP) {

          try {

            // platformRequest hands the update address to the device, and the app then closes.
            platformRequest(UPDATE_APP_URL);
            closeApp();

          } catch (Exception ex) {
            // If the address cannot be opened, the error is shown without closing the app.
            lib.showExceptionDontExit(ex);
          }
        }
      }

      if (command == cmdNo) {
        if (negativeAlertAction == ACTION_DISMISS_ALERT) {
          display.setCurrent(currentScreen);
        }
      }
    }

    if (displayable == listSelectPrivateGroups) {
      if (command == cmdCancel) {
        display.setCurrent(listRecipients);
      }

      if (command == cmdOk) {
        // The logic helper copies the checked groups into both vRecipients and listRecipients.
        logicPrivateGroupsList.addSelectedGroupsToRecipients(vRecipients,
            listSelectPrivateGroups, listRecipients);
      }
    }

    if (displayable == listSelectPublicGroups) {
      if (command == cmdCancel) {
        display.setCurrent(listRecipients);
      }

      if (command == cmdOk) {
        logicPublicGroupsList.addSelectedGroupsToRecipients(vRecipients,
            listSelectPublicGroups, listRecipients);
      }
    }

    if (displayable == listSelectContacts) {
      if (command == cmdCancel) {
        display.setCurrent(listRecipients);
      }

      if (command == cmdOk) {
        // addRecipient skips entries that are already present, so re-adding the same contact is
        // harmless. A null array adds nothing, and the recipients screen is shown either way.
        Contact[] arrSelected = logicContactsList.getSelectedContacts();

        if (arrSelected != null) {
          for (int i = 0; i < arrSelected.length; i++) {
            addRecipient(arrSelected[i]);
          }
        }

        display.setCurrent(listRecipients);
      }
    }

    if (displayable == frmSendingOptions) {
      if (command == cmdNext) {

        // Index 1 is the specify-date option. The chosen time must be at least three minutes
        // (180000 ms) ahead: a time two minutes from now gives a difference of 120000, which is
        // rejected.
        if (cgSendingDate.getSelectedIndex() == 1) {
          if ( (fieldSendingDate.getDate().getTime() - new Date().getTime()) <
              (1000 * 60 * 3)) {
            // The scheduled time is few minutes (or less) ahead of current time
            lib.showErrorMsg(getValue("SendingOptions"), getValue("InvalidSendingScheduledDate"));
            return;
          }
        }

        display.setCurrent(get_tBoxMessage());
      }

      if (command == cmdBack) {
        display.setCurrent(get_listRecipients());
      }
    }

    if (displayable == tBoxMessage) {
      if (command == cmdSend) {
        // Empty text is rejected. Otherwise the message cost is fetched on a background thread
        // before anything is sent.
        if (tBoxMessage.getString().equals("")) {
          lib.showErrorMsg(getValue("MessageBody"), getValue("EmptyMessageBody"));
          return;
        }

        new MessageCostThread(this).start();
      }

      if (command == cmdBack) {
        display.setCurrent(get_frmSendingOptions());
      }
    }

    if (displayable == frmEnterMobileNumber) {
      if (command == cmdCancel) {
        display.setCurrent(get_listRecipients());
      }

      if (command == cmdOk) {
        String mobileNumber = fieldEnterMobileNumber.getString();
        if (mobileNumber.equals("")) {
          lib.showErrorMsg(getValue("EnterNumber"), getValue("YouDidnotEnterMobNumer"));
          return;
        }

        // A number is accepted if it passes either the local mobile-number check or the
        // international phone-number check.
        if (!lib.isValidSaudiMobileNum(mobileNumber)
            && !lib.isValidInternationalPhoneNum(mobileNumber)) {
          lib.showErrorMsg(getValue("EnterNumber"), getValue("InvalidMN"));
          return;
        }

        addRecipient(mobileNumber);

        display.setCurrent(get_listRecipients());
        // The field is cleared after a successful add, so the next entry starts empty.
        fieldEnterMobileNumber.setString("");
      }
    }

    if (displayable == frmLogin) {
      if (command == cmdOk) {
        // Credentials are URL-encoded here and are used and saved in that encoded form.
        username = CommonLibrary.urlEncode(fieldUsername.getString());
        password = CommonLibrary.urlEncode(fieldPassword.getString());

        // Choosing No also erases any earlier saved login. Choosing Yes (index 1) stores the
        // encoded values for later automatic login.
        try {

          if (cgRememberLogin.getSelectedIndex() == 0) { // The user chose No

            appSettings.set_UserName(null);
            appSettings.set_Password(null);
          } else {
            appSettings.set_UserName(username);
            appSettings.set_Password(password);
          }

        } catch (Exception ex) {
          lib.showException(ex);
          return;
        }

        // Both username and password are now set, so login() goes straight to the login thread.
        login();
      }

      if (command == cmdCancel) {
        display.setCurrent(get_listMain());
      }

    } // frmLogin

    //group screen handling

    if (displayable == listPrivateGroups) {
      if (command == cmdBack) {
        display.setCurrent(get_listMain());
      }

      // Opening a group requires the details form to exist before fillFrmPrivateGroupDetails
      // writes to it. A group with an unknown sending address is reported as an error instead of
      // being shown.
      if (command == List.SELECT_COMMAND) {
        get_frmPrivateGroupDetails();

        PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
            vPrivateGroups.elementAt(
                listPrivateGroups.getSelectedIndex());

        try {
          fillFrmPrivateGroupDetails(privateGroup);
          display.setCurrent(frmPrivateGroupDetails);
        } catch (Exception e) {
          lib.showErrorMsg("Error", e.getMessage());
        }
      }

      if (command == cmdNewPrivateGroup) {
        init_frmEditPrivateGroup(ACTION_NEW_PRIVATE_GROUP);

        display.setCurrent(frmEditPrivateGroup);

      }

      // Delete and send act on the selected row, so they run only when the list has rows.
      if (listPrivateGroups.size() > 0) {
        if (command == cmdDeletePrivateGroup) {

          String groupName = listPrivateGroups.getString(listPrivateGroups.
              getSelectedIndex());

          alertYesNo.setTitle(appName);
          alertYesNo.setString(
              getValue("DeleteGroupConfirmMsg1") + " \"" + groupName +
              "\" " + getValue("DeleteGroupConfirmMsg2"));
          // Yes deletes the group; No returns to this list through currentScreen.
          positiveAlertAction = ACTION_DELETE_PRIVATE_GROUP;

          negativeAlertAction = ACTION_DISMISS_ALERT;

          currentScreen = listPrivateGroups;

          display.setCurrent(alertYesNo, listPrivateGroups);
        }

        if (command == cmdSendMessageTo) {
          // Send to the selected private group
          PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
              vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

          sendMessageTo(privateGroup);
        }
      }
    }

    if (displayable == frmPrivateGroupDetails) {
      if (command == cmdBack) {
        display.setCurrent(listPrivateGroups);
      }

      if (command == cmdShowPrivateGroupMembers) {
        PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
            vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

        get_listPrivateGroupContacts().deleteAll();

        // countContact is held as text. A group with "0" members shows the just-emptied list
        // directly, without a download.
        if (Integer.parseInt(privateGroup.countContact) == 0) {
          display.setCurrent(listPrivateGroupContacts);
        } else {
          logicPrivateGroupsList.downloadGroupContactsAndFillList(privateGroup,
              listPrivateGroupContacts);
        }
      }

      if (command == cmdEditPrivateGroup) {
        init_frmEditPrivateGroup(ACTION_EDIT_PRIVATE_GROUP);

        display.setCurrent(frmEditPrivateGroup);
      }

      if (command == cmdSendMessageTo) {
        PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
            vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

        sendMessageTo(privateGroup);
      }

    } //frmPrivateGroupDetails

    if (displayable == frmEditPrivateGroup) {
      // The same form serves both create and edit; init_frmEditPrivateGroup set action before the
      // form was shown.
      if (action == ACTION_NEW_PRIVATE_GROUP) {
        if (command == cmdCancel) {
          display.setCurrent(listPrivateGroups);
        }

        if (command == cmdOk) {
          String groupName = fieldPrivateGroupName.getString();

          if (groupName.equals("")) {
            lib.showErrorMsg(frmEditPrivateGroup.getTitle(), getValue("EmptyGroupName"));
            return;
          }

          // The group is created on a background thread using the entered name.
          new CreatePrivateGroupThread(this, groupName).start();
        }
      } //ACTION_NEW_PRIVATE_GROUP

      if (action == ACTION_EDIT_PRIVATE_GROUP) {
        if (command == cmdCancel) {
          display.setCurrent(frmPrivateGroupDetails);
        }

        if (command == cmdOk) {
          String groupName = fieldPrivateGroupName.getString();

          if (groupName.equals("")) {
            lib.showErrorMsg(frmEditPrivateGroup.getTitle(), getValue("EmptyGroupName"));
            return;
          }

          PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
              vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

          // The group being edited is the one still selected in listPrivateGroups.
          new EditPrivateGroupThread(this, privateGroup, groupName).start();
        }
      } //ACTION_EDIT_PRIVATE_GROUP
    }

    if (displayable == listPrivateGroupContacts) {
      if (command == cmdBack) {
        display.setCurrent(frmPrivateGroupDetails);
      }

      // Rows of the member list follow the order of the group's vContactsOfGroup, so the row index
      // picks the contact.
      if (command == List.SELECT_COMMAND) {
        PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
            vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

        Contact contact = (Contact) privateGroup.vContactsOfGroup.elementAt(
            listPrivateGroupContacts.getSelectedIndex());

        ShowContactInfo(contact);
      }

      if (command == cmdRemoveMemeber) {
        // Removal needs a selected member, so an empty list is skipped.
        if (listPrivateGroupContacts.size() != 0) {
          PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
              vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

          logicPrivateGroupsList.removerContact(privateGroup,
                                                listPrivateGroupContacts);
        }
      }

      if (command == cmdAddMemberFromContacts) {
        // must download the contacts so that they show in the listContactsToAddToGroup
        display.setCurrent(get_listContactsToAddToGroup());

        if (logicContactsList == null) {
          logicContactsList = new LogicContatcsList(this, webService);
        }

        logicContactsList.downloadContactsAndFillList(
            get_listContactsToAddToGroup());
      }

      if (command == cmdAddNewContactToGroup) {
        // The contact form is shared. action records that OK adds the new contact to the selected
        // group and that Cancel returns to the member list.
        action = ACTION_CONTACT_AddNewToGroup;
        get_frmEditContact();
        fieldContactName.setString("");
        fieldContactMobile.setString("");
        display.setCurrent(get_frmEditContact());
      }
    }

    if (displayable == frmEditContact) {
      if (command == cmdOk) {
        // Name and number are checked in turn, and the number must pass one of the two number
        // validators, before anything is saved.
        String name = fieldContactName.getString();
        String msisdn = fieldContactMobile.getString();

        if (name.equals("")) {
          lib.showErrorMsg(frmEditContact.getTitle(), getValue("EmptyContactName"));
          return;
        }
        if (msisdn.equals("")) {
          lib.showErrorMsg(frmEditContact.getTitle(), getValue("EmptyContactMobile"));
          return;
        }

        if (!lib.isValidSaudiMobileNum(msisdn)
            && !lib.isValidInternationalPhoneNum(msisdn)) {
          lib.showErrorMsg(frmEditContact.getTitle(), getValue("InvalidMN"));
          return;
        }

        // The target depends on action: either a new member of the selected private group or a new
        // entry in the contacts list.
        if (action == ACTION_CONTACT_AddNewToGroup) {
          PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
              vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

          logicPrivateGroupsList.AddNewContactToGroup(privateGroup, msisdn,
              name,
              listPrivateGroupContacts,
              frmEditContact);

        } else {
          if (action == ACTION_CONTACT_New) {
            logicContactsList.AddNewContact(msisdn, name, listContacts,
                                            frmEditContact);
          }
        }
      }

      if (command == cmdCancel) {
        if (action == ACTION_CONTACT_AddNewToGroup) {
          display.setCurrent(listPrivateGroupContacts);
        } else if (action == ACTION_CONTACT_New) {
          display.setCurrent(listContacts);
        }

      }
    }

    if (displayable == listContactsToAddToGroup) {
      if (command == cmdCancel) {
        display.setCurrent(listPrivateGroupContacts);
      }

      if (command == cmdOk) {
        if (listContactsToAddToGroup.size() != 0) {
          // The list is exclusive, so one contact is added at a time. Its row index maps into
          // logicContactsList.vContacts.
          Contact contact = (Contact) logicContactsList.vContacts.elementAt(
              listContactsToAddToGroup.getSelectedIndex());

          PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
              vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

          logicPrivateGroupsList.AddExistingContact(privateGroup, contact,
              listPrivateGroupContacts);
        }
      }
    }

    if (displayable == frmContactInfo) {
      if (command == cmdBack) {
        display.setCurrent(currentScreen);
      }

      if (command == cmdSendMessageTo) {
        sendMessageTo(contactShown);
      }

    }

    if (displayable == listContacts) {
      if (command == cmdBack) {
        display.setCurrent(listMain);
      }

      // Rows of listContacts follow logicContactsList.vContacts, so the selected index fetches the
      // contact.
      if (command == List.SELECT_COMMAND) {
        Contact contact = (Contact) logicContactsList.vContacts.elementAt(
            listContacts.getSelectedIndex());
        ShowContactInfo(contact);
      }

      if (command == cmdNewContact) {
        action = ACTION_CONTACT_New;
        get_frmEditContact();
        fieldContactName.setString("");
        fieldContactMobile.setString("");
        display.setCurrent(get_frmEditContact());
      }

      // Delete first asks for confirmation through alertOkCancel; OK then deletes the selected
      // contact.
      if (listContacts.size() > 0) {
        if (command == cmdDeleteContact) {
          alertOkCancel.setTitle(getValue("Delete"));
          alertOkCancel.setString(getValue("DeleteContactConfirmMsg"));
          positiveAlertAction = ACTION_DELETE_CONTACT;
          negativeAlertAction = ACTION_DISMISS_ALERT;

          currentScreen = listContacts;

          display.setCurrent(alertOkCancel, listContacts);
        }

        if (command == cmdSendMessageTo) {
          // Send to the selected Contact
          Contact contact = (Contact) logicContactsList.vContacts.
              elementAt(listContacts.getSelectedIndex());

          sendMessageTo(contact);

        }
      }
    }

    if (displayable == listCreditFunctions) {
      if (command == cmdBack) {
        display.setCurrent(listMain);
      }

      if (command == List.SELECT_COMMAND) {
        int index = listCreditFunctions.getSelectedIndex();

        // The indices match the two rows appended in get_listCreditFunctions: 0 queries the
        // balance and 1 lists the packages that can be purchased.
        if (index == 0) {
          QueryCredit();
        }

        if (index == 1) {
          get_listPackagesToPurchase();
          // Packages are downloaded only while the list is empty; after that, the filled list is
          // reused.
          if (listPackagesToPurchase.size() == 0) {
            QueryPackagesToPurchase();
          } else {
            display.setCurrent(listPackagesToPurchase);
          }

        }
      }
    }

    if (displayable == listPackagesToPurchase) {
      if (command == cmdBack) {
        display.setCurrent(listCreditFunctions);
      }

      if (command == List.SELECT_COMMAND) {

        // The details form and its Purchase command are created on first use and cleared on later
        // uses.
        if (frmPackageDetails == null) {
          frmPackageDetails = new javax.microedition.lcdui.Form(getValue("PackagesDetails"));
          frmPackageDetails.addCommand(cmdBack);
          cmdPurchase = new Command(getValue("Purchase"), Command.OK, 0);
          frmPackageDetails.addCommand(cmdPurchase);
          frmPackageDetails.setCommandListener(this);
        } else {
          frmPackageDetails.deleteAll();
        }

        MessagesPackage selectedPackage =
            vPackagesToPurchase.
            elementAt(listPackagesToPurchase.getSelectedIndex());

        // fill the fields
        lib.addStringItemToForm(getValue("PackageCredit"),
                                selectedPackage.Credit + " " + getValue("Message"),
                                frmPackageDetails);

        lib.addStringItemToForm(getValue("MessagePrice"),
                                selectedPackage.MessageValue + " " + getValue("Halalah"), frmPackageDetails);
        lib.addStringItemToForm(getValue("PackagePrice"),
                                selectedPackage.Value + " " + getValue("Riyal"), frmPackageDetails);
        lib.addStringItemToForm(getValue("Note") + ":", getValue("HowToPurchase"),
                                frmPackageDetails);

        display.setCurrent(frmPackageDetails);
      }
    }

    if (displayable == frmPackageDetails) {
      if (command == cmdBack) {
        display.setCurrent(listPackagesToPurchase);
      }

      if (command == cmdPurchase) {
        // The purchase runs on a background thread.
        new PurchasePackageThread(this).start();
      }
    }

    if (displayable == frmInfo) {
      if (command == cmdBack) {
        display.setCurrent(currentScreen);
      }
    }

    if (displayable == listSendingAddresses) {
      if (command == cmdBack) {
        display.setCurrent(listMain);
      }
    }

  } //end of command action

  //user interaction event
  public void itemStateChanged(Item item) {
    // Keeps the date field on the form only while the specify-date option is chosen. It is removed
    // only when it is the form's last item, and it is appended at the end otherwise.
    if (item == cgSendingDate) {
      if (cgSendingDate.getSelectedIndex() == 0) {
        // The send now option is selected. We must remove the sending time field
        if (fieldSendingDate == frmSendingOptions.get(frmSendingOptions.size() -
            1)) {
          frmSendingOptions.delete(frmSendingOptions.size() - 1);
        }
      } else {
        // The send later option is selected. We must add the sending time field at the end.
        frmSendingOptions.append(fieldSendingDate);
      }
    }
  }

  /**
   * Shows a generic titled text screen whose Back command returns to the given screen.
   */
  void showInfoFrm(String title, String info, Screen currentScreen) {
    get_frmInfo();
    frmInfo.deleteAll();
    frmInfo.setTitle(title);

    lib.addStringItemToForm(null, info, frmInfo);

    this.currentScreen = currentScreen;

    display.setCurrent(frmInfo);

  }

  Form get_frmInfo() {
    if (frmInfo == null) {
      frmInfo = new Form("");
      frmInfo.addCommand(cmdBack);
      frmInfo.setCommandListener(this);
    }
    return frmInfo;
  }

  /**
   * Maps menu rows to screens in the order appended by get_listMain: 0 new message, 1 sent
   * messages, 2 contacts, 3 private groups, 4 credit, 5 SMS templates, 6 sending addresses. It
   * returns null where a helper shows its own screen, and listMain for any unmatched index.
   */
  Screen onItemSelectedInListMain() {
    Screen nextScreen = listMain;

    switch (listMain.getSelectedIndex()) {
      case 0:
        nextScreen = get_listRecipients();
        break;

      case 1: //Sent Messages
        if (logicSentMessages == null) {
          logicSentMessages = new LogicSentMessages(this, webService);
        }
        logicSentMessages.showSentMessages(listMain);
        nextScreen = null;
        break;

      case 2:
        nextScreen = null;
        if (logicContactsList == null) {
          logicContactsList = new LogicContatcsList(this, webService);
        }

        // Contacts are fetched each time this entry is opened, and the contacts list is then
        // shown.
        logicContactsList.downloadContactsAndFillList(get_listContacts());
        nextScreen = listContacts;
        break;

      case 3:

        if (logicPrivateGroupsList == null) {
          logicPrivateGroupsList = new LogicPrivateGroupsList(this, webService);
        }

        logicPrivateGroupsList.downloadPrivateGroupsAndFillList(
            get_listPrivateGroups(), false);

        nextScreen = listPrivateGroups;
        break;

      case 4:
        nextScreen = get_listCreditFunctions();

        // This entry also sets the display itself, and the caller then sets the same screen again.
        display.setCurrent(get_listCreditFunctions());
        break;

      case 5:
        if (logicSMSTemplates == null) {
          logicSMSTemplates = new LogicSMSTemplates(this, webService);
        }
        logicSMSTemplates.showTemplateTypesList(listMain);

        nextScreen = null;

        break;

      case 6: //SendingAddress
        nextScreen = null;
        showSendingAddresses();
        break;

    }

    return nextScreen;
  }

  void onTransactionFinished(boolean succeeded) {
  }

  /**
   * Linear search of vTagNames. It returns 0 when the ID is absent, so callers fall back to the
   * first sending address.
   */
  int getIndexOfTagName(String tagNameID) {
    for (int i = 0; i < vTagNames.size(); i++) {
      TagName tagName = (TagName) vTagNames.elementAt(i);
      if (tagName.tagNameID.equals(tagNameID)) {
        return i;
      }
    }
    // if no match found
    return 0;
  }

  /**
   * Resets the new-message flow: the recipients, the option selections and the message text. Each
   * screen is touched only if it has already been created.
   */
  void clearNewMessageUIData() {
    if (vRecipients != null) {
      vRecipients.removeAllElements();
    }

    if (listRecipients != null) {
      listRecipients.deleteAll();
    }

    if (listSelectContacts != null) {
      // We don't clear it, we download the list freshly,
      //    so that it contains the mose recent data.
    }

    // Index 0 selects the first address, No, and Now respectively.
    if (frmSendingOptions != null) {
      cgSendingAddress.setSelectedIndex(0, false);
      cgUseSendingAddressForGroups.setSelectedIndex(0, false);
      cgSendingDate.setSelectedIndex(0, false);
    }

    if (tBoxMessage != null) {
      tBoxMessage.setString("");
    }
  }

  /**
   * Fetches the subscriber's sending addresses and appends one TagName per returned string,
   * parsing each string with getAttributeValue. Entries are added to whatever vTagNames already
   * holds; ClearAllUserData is what empties it.
   */
  void loadTagNames() throws Exception {
    
      ArrayOfString arrayOfString = webService.getSubscriberTagNames(username,
	  password);

      if(arrayOfString != null) {

        String[] arr = arrayOfString.getString();

        for (int i = 0; i < arr.length; i++) {

          TagName tagName = new TagName();
          String data = arr[i];

          // Searching for "TagName=" does not match inside "TagNameID=", because the next
          // character there is 'I'. For "TagNameID=7;TagName=Office", the name starts at index 20
          // and runs to the end, giving Office, and the ID is 7.
          tagName.tagName = getAttributeValue("TagName", data);
          tagName.tagNameID = getAttributeValue("TagNameID", data);
          vTagNames.addElement(tagName);
        }

      }

  }

  /**
   * Uses the in-memory credentials, falling back to the saved ones when either is missing. If both
   * are then present it logs in on a background thread; otherwise it shows the login form.
   */
  void login() {
    try {
      if (username == null || password == null) {
        username = appSettings.get_UserName();
        password = appSettings.get_Password();
      }

    } catch (Exception ex) {
      lib.showException(ex);
      return;
    }

    // try to login with the saved username and password
    if ( (username != null) && (password != null)) {

      new LoginThread(this).start();

    } else {
      display.setCurrent(get_frmLogin());
    }
  }

  /**
   * Downloads the update descriptor. When it names a valid version newer than the running one, it
   * asks the user through alertYesNo with ACTION_UPDATE_APP. Returns true only when that question
   * is shown; a non-200 response, a missing version or an older version returns false.
   */
  boolean checkForUpdate(String checkURL) throws Exception {

    InputStream is = null;
    HttpConnection con = null;
    byte[] data = null;
    int len;
    int bytesread;
    byte[] buffer;
    try {
      con = (HttpConnection) Connector.open(checkURL);
      int responseCode = con.getResponseCode();

      if (responseCode != HttpConnection.HTTP_OK) {
        return false;
      }

      is = con.openInputStream();
      con.getType();
      len = (int) con.getLength();

      // With a known content length, the body is read into an exact-size array, looping because
      // read may return fewer bytes than asked. Otherwise it is read in 1024-byte chunks until
      // read returns 0 or -1.
      if (len > 0) {
        int actual = 0;
        bytesread = 0;
        data = new byte[len];
        while ( (bytesread != len) && (actual != -1)) {
          actual = is.read(data, bytesread, len - bytesread);
          bytesread += actual;

        }
      } else {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n;
        buffer = new byte[1024];

        while ( (n = is.read(buffer)) > 0) {
          out.write(buffer, 0, n);
        }
        data = out.toByteArray();

      }
    } finally {
      // The stream and the connection are closed whatever happens, including on the early return
      // for a bad response code.
      if (is != null) {
        is.close();
      }
      if (con != null) {
        con.close();
      }
    }

    String updateInfo = new String(data, "UTF-8");

    String value =
        getMidletAttributeValue(updateInfo, "MIDlet-Version");

    if (value != null) {
      // A result of 1 from compareVersions is treated as the server version being newer than the
      // current one.
      if (lib.isClientVersionFormatValid(value) &&
          lib.compareVersions(value, lib.getCurrentVersion()) == 1) {

        alertYesNo.setTitle(appName);
        alertYesNo.setString(getValue("NewAppVerAvai"));
        positiveAlertAction = ACTION_UPDATE_APP;
        negativeAlertAction = ACTION_DISMISS_ALERT;

        // No on this alert returns to the main list.
        currentScreen = listMain;

        display.setCurrent(alertYesNo, listMain);

        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }

  }

  /**
   * Finds the first occurrence of attrName and returns the text that starts two characters after
   * it and ends at the next double quote. For MIDlet-Version="2.1.0", the start skips the name
   * plus =" and the result is 2.1.0. An absent name returns null.
   */
  String getMidletAttributeValue(String tag, String attrName) {
    int index = tag.indexOf(attrName);
    if (index == -1) {
      return null;
    }

    int start = index + attrName.length() + 2;
    int end = tag.indexOf('\"', start);

    return tag.substring(start, end);
  }

  /**
   * Classifies a remote failure by the text of its message. Messages starting with a security or
   * I/O exception name get localized network texts; anything else shows the exception class and
   * message. String.valueOf turns a null message into "null", so the prefix tests cannot throw.
   * The error dialog returns to nextDisplayable.
   */
  public void showRemoteException(Exception e, Displayable nextDisplayable) {
    String s = String.valueOf(e.getMessage());
    if (s.startsWith("java.lang.SecurityException")) {
      lib.showErrorMsg(appName, getValue("NetworkSecurityExceptionMsg"), nextDisplayable);
    } else if (s.startsWith("java.io.IOException")) {
      lib.showErrorMsg(appName, getValue("NetworkException"), nextDisplayable);
    } else {
      lib.showErrorMsg(e.getClass().toString(), e.getMessage(), nextDisplayable);
    }
  }

  /**
   * Left-pads with zeros up to the minimum width and never truncates: intToStr(7, 2) gives "07",
   * while intToStr(123, 2) stays "123".
   */
  final String intToStr(int number, int minimumDigitsCount) {
    String s = String.valueOf(number);

    while (s.length() < minimumDigitsCount) {
      s = "0" + s;
    }
    return s;
  }

  /**
   * Appends one recipient to both vRecipients and listRecipients, keeping them index-aligned.
   * Vector.contains compares with equals, so an entry equal to one already present is ignored and
   * the changed flag stays unset. Groups show their member count, so a group named Team with 12
   * members appears as "Team (12)".
   */
  public void addRecipient(Object obj) {
    //prevent adding duplicates
    if (vRecipients.contains(obj)) {
      return;
    }

    recipientsListChanged = true;

    vRecipients.addElement(obj);

    if (obj instanceof String) {
      listRecipients.append( (String) obj, null);
    }

    if (obj instanceof PrivateGroup) {
      PrivateGroup group = (PrivateGroup) obj;
      listRecipients.append(group.groupName + " (" + group.countContact + ")",
                            null);
    }

    if (obj instanceof PublicGroup) {
      PublicGroup group = (PublicGroup) obj;
      listRecipients.append(group.groupName + " (" + group.activeSubscribers +
                            ")", null);
    }

    if (obj instanceof Contact) {
      Contact contact = (Contact) obj;

      listRecipients.append(contact.getDisplayName(), null);
    }
  }

  /**
   * Login form, built once. The remember choice lists No before Yes, so index 0 means No in the OK
   * handler.
   */
  Form get_frmLogin() {
    if (frmLogin == null) {
      frmLogin = new Form(getValue("Login"));
      frmLogin.addCommand(cmdCancel);
      frmLogin.addCommand(cmdOk);

      frmLogin.setCommandListener(this);

      fieldUsername = new TextField(getValue("Username"), null
                                    , 40, TextField.ANY);
      fieldPassword = new TextField(getValue("Password"), null
                                    , 40, TextField.PASSWORD);
      cgRememberLogin = new ChoiceGroup(getValue("RememberMyLoginInfo"),
                                        Choice.POPUP);
      cgRememberLogin.append(getValue("No"), null);
      cgRememberLogin.append(getValue("Yes"), null);

      lib.addFieldToForm(fieldUsername, frmLogin);
      lib.addFieldToForm(fieldPassword, frmLogin);

      frmLogin.append(cgRememberLogin);
    }
    return frmLogin;
  }

  /**
   * The row order here defines the indices that onItemSelectedInListMain switches on. Icons come
   * from iconsPath, which the constructor sets first. If one image fails to load, the later images
   * in the same try are not loaded, and those rows appear without icons.
   */
  List get_listMain() {

    if (listMain == null) {
      listMain = new List(appName, Choice.IMPLICIT);
      listMain.setFitPolicy(Choice.TEXT_WRAP_OFF);

      cmdLogOut = new Command(getValue("LogOut"), Command.OK, 0);
      
      listMain.addCommand(cmdLogOut);
      listMain.addCommand(cmdAbout);
      
      listMain.addCommand(cmdExit);
      listMain.setCommandListener(this);

      try {
        imgNewMessage = Image.createImage(iconsPath + "NewMessage.png");
        imgSentMessages = Image.createImage(iconsPath + "SentMessages.png");
        imgContacts = Image.createImage(iconsPath + "Contacts.png");
        imgPrivateGroups = Image.createImage(iconsPath + "PrivateGroups.png");
        imgPublicGroups = Image.createImage(iconsPath + "PublicGroups.png");
        imgCredit = Image.createImage(iconsPath + "Credit.png");
        imgSendingAddress = Image.createImage(iconsPath + "SendingAddress.png");
        imgSMSChannels = Image.createImage(iconsPath + "SMSChannels.png");

      } catch (Exception e) {
        System.err.print(e.getMessage());
      }

      listMain.append(getValue("NewMessage"), imgNewMessage);
      listMain.append(getValue("SentMessages"), imgSentMessages);
      listMain.append(getValue("Contacts"), imgContacts);
      listMain.append(getValue("PrivateGroups"), imgPrivateGroups);
      listMain.append(getValue("Credit"), imgCredit);
      listMain.append(getValue("SMSTemplates"), imgSMSChannels);
      listMain.append(getValue("SendingAddresses"), imgSendingAddress);

    }
    return listMain;
  }

  /**
   * Only two rows are added, and commandAction relies on their order: 0 query credit, 1 purchase
   * credit.
   */
  List get_listCreditFunctions() {
    if (listCreditFunctions == null) {
      listCreditFunctions = new List(getValue("Credit"),
                                     Choice.IMPLICIT);

      listCreditFunctions.setCommandListener(this);
      
      listCreditFunctions.addCommand
          (cmdBack); 

      try {
        imgQueryCredit = Image.createImage(iconsPath + "QueryCredit.png");
        imgPurchaseCredit = Image.createImage(iconsPath + "PurchaseCredit.png");
        imgPurchasesHistory = Image.createImage(iconsPath + "PurchasesHistory.png");
        imgTransferCredit = Image.createImage(iconsPath + "TransferCredit.png");
        imgCreditTransferHistory = Image.createImage(iconsPath +
            "CreditTransferHistory.png");

      } catch (Exception e) {
        System.err.print(e.getMessage());
      }

      listCreditFunctions.append(getValue("QueryCredit"), imgQueryCredit);
      listCreditFunctions.append(getValue("PurchaseCredit"), imgPurchaseCredit);

    }
    return listCreditFunctions;
  }

  /**
   * Multiple-choice list, so several groups can be checked at once; OK passes the checked ones to
   * the logic helper.
   */
  List get_listSelectPrivateGroups() {
    if (listSelectPrivateGroups == null) {
      listSelectPrivateGroups = new javax.microedition.lcdui.List(
          getValue("PrivateGroups"), javax.microedition.lcdui.ChoiceGroup.MULTIPLE);
      listSelectPrivateGroups.addCommand(cmdCancel);  
      listSelectPrivateGroups.addCommand(cmdOk);  
      listSelectPrivateGroups.setCommandListener(this);
    }
    return listSelectPrivateGroups;
  }

  List get_listSelectPublicGroups() {
    if (listSelectPublicGroups == null) {
      listSelectPublicGroups = new javax.microedition.lcdui.List(
          getValue("PublicGroups"), javax.microedition.lcdui.ChoiceGroup.MULTIPLE);
      listSelectPublicGroups.addCommand(cmdCancel);  
      listSelectPublicGroups.addCommand(cmdOk);  
      listSelectPublicGroups.setCommandListener(this);
    }
    return listSelectPublicGroups;
  }

  List get_listSelectContacts() {
    if (listSelectContacts == null) {
      listSelectContacts = new javax.microedition.lcdui.List(
          getValue("Contacts"), javax.microedition.lcdui.ChoiceGroup.MULTIPLE);

      listSelectContacts.addCommand(cmdCancel);  
      listSelectContacts.addCommand(cmdOk);  
      listSelectContacts.setCommandListener(this);
    }
    return listSelectContacts;
  }

  /**
   * Creates the recipient vector together with its list, so code that touches vRecipients must
   * call this first. The add-recipient commands are also created here.
   */
  List get_listRecipients() {
    if (listRecipients == null) {
      vRecipients = new Vector(30);

      listRecipients =
          new List(getValue("AddRecipientsScreenTitle"),
                   Choice.IMPLICIT);

      listRecipients.addCommand(cmdBack);
      listRecipients.addCommand(cmdNext);

      cmdAddContacts = new Command(getValue("cmdAddContactsShort"), getValue("cmdAddContactsLong"), Command.SCREEN, 0);

      cmdAddPrivateGroup = new Command(getValue("AddPrivateGroup"), Command.SCREEN, 0);

      cmdAddPublicGroup = new Command(getValue("AddPublicGroup"), Command.SCREEN, 0);

      cmdEnterNumber = new Command(getValue("EnterNumber"), Command.SCREEN, 0);

      listRecipients.addCommand(cmdAddContacts);
      listRecipients.addCommand(cmdAddPublicGroup);
      listRecipients.addCommand(cmdAddPrivateGroup);
      listRecipients.addCommand(cmdEnterNumber);
      listRecipients.addCommand(cmdRemove);

      listRecipients.setCommandListener(this);
    }
    return listRecipients;
  }

  /**
   * Builds the form shell and its choice groups once; initFrmSendingOptionsFields is what places
   * the items on the form. The date field is created here but is appended only when the
   * specify-date option is chosen.
   */
  Form get_frmSendingOptions() {
    if (frmSendingOptions == null) {
      frmSendingOptions = new Form(getValue("SendingOptions"));

      frmSendingOptions.addCommand(cmdNext);

      frmSendingOptions.addCommand(cmdBack);

      frmSendingOptions.setCommandListener(this);
      cgSendingAddress = new ChoiceGroup(getValue("SendingAddress"), Choice.POPUP);

      cgUseSendingAddressForGroups = new ChoiceGroup(getValue("UseSelectedAddressForGroups"), Choice.POPUP);
      cgUseSendingAddressForGroups.append(getValue("No"), null);
      cgUseSendingAddressForGroups.append(getValue("Yes"), null);

      cgSendingDate = new ChoiceGroup(getValue("SendingDate"), Choice.POPUP);

      cgSendingDate.append(getValue("Now"), null);
      cgSendingDate.append(getValue("SpecifyDateAndTime"), null);

      itemsWatcher = new ItemsStateWatcher(this);

      itemsWatcher.watch(cgSendingDate);

      fieldSendingDate = new DateField(getValue("SendingDate"), DateField.DATE_TIME);
      fieldSendingDate.setDate(new Date());
    }

    return frmSendingOptions;
  }

  /**
   * Rebuilds the sending-options form only when the recipients changed since the last build. The
   * question about using the address for groups appears only with two or more recipients that
   * include at least one group: [number, contact] hides it, while [contact, private group] shows
   * it. A single private group preselects its own sending address.
   */
  void initFrmSendingOptionsFields() {
    if (!recipientsListChanged) {
      return;
    }

    recipientsListChanged = false;

    get_frmSendingOptions();
    frmSendingOptions.deleteAll();

    cgSendingAddress.deleteAll();
    for (int i = 0; i < vTagNames.size(); i++) {
      TagName tagName = (TagName) vTagNames.elementAt(i);
      cgSendingAddress.append(tagName.tagName, null);
    }

    frmSendingOptions.append(cgSendingAddress);

    boolean NoGroupsExist = true;

    for (int i = 0; i < vRecipients.size(); i++) {
      Object obj = vRecipients.elementAt(i);

      if ( (obj instanceof PrivateGroup) || (obj instanceof PublicGroup)) {
        NoGroupsExist = false;
      }
    }

    if ( (vRecipients.size() == 1) || NoGroupsExist) {
      imposeUseSendingAddressForGroups = true;

      // getIndexOfTagName returns 0 for an unknown ID, so the first address is chosen in that
      // case.
      if ((vRecipients.size() == 1) && (vRecipients.elementAt(0) instanceof PrivateGroup)) {
        String tagNameID = ((PrivateGroup)vRecipients.elementAt(0)).tagNameID;
        cgSendingAddress.setSelectedIndex( getIndexOfTagName(tagNameID) ,true);

      }
    } else {
      imposeUseSendingAddressForGroups = false;
      frmSendingOptions.append(cgUseSendingAddressForGroups);
    }

    Date current = new Date();
    // The scheduled time defaults to five minutes (300000 ms) ahead, which passes the three-minute
    // minimum checked on Next if the user continues within two minutes. Now is selected, so the
    // date field stays off the form.
    Date dateAfter5mins = new Date(current.getTime() + (1000 * 60 * 5)); // Add(or +) 5minutes
    fieldSendingDate.setDate(dateAfter5mins);

    cgSendingDate.setSelectedIndex(0, true);

    frmSendingOptions.append(cgSendingDate);
  }

  /**
   * The message box holds up to 1000 characters of any text.
   */
  TextBox get_tBoxMessage() {
    if (tBoxMessage == null) {

      tBoxMessage = new TextBox(getValue("MessageBody"), null,
                                1000,
                                TextField.ANY);

      tBoxMessage.addCommand(cmdBack);

      tBoxMessage.addCommand(cmdSend);

      tBoxMessage.setCommandListener(this);

    }
    return tBoxMessage;
  }

  /**
   * Number entry is limited to 20 characters in phone-number mode.
   */
  Form get_frmEnterMobileNumber() {
    if (frmEnterMobileNumber == null) {
      frmEnterMobileNumber = new Form(getValue("EnterNumber"));
      frmEnterMobileNumber.addCommand(cmdCancel);
      frmEnterMobileNumber.addCommand(cmdOk);

      frmEnterMobileNumber.setCommandListener(this);

      fieldEnterMobileNumber = new TextField(getValue("EnterOrSelectNumber"), "", 20,
                                TextField.PHONENUMBER);

      lib.addFieldToForm(fieldEnterMobileNumber, frmEnterMobileNumber);
    }
    return frmEnterMobileNumber;
  }

  List get_listPrivateGroups() {
    if (listPrivateGroups == null) {
      listPrivateGroups = new List(getValue("PrivateGroups"),
                                        Choice.IMPLICIT);

      cmdNewPrivateGroup = new Command(getValue("NewGroup"), Command.SCREEN, 0);

      cmdDeletePrivateGroup = new Command(getValue("Delete"), Command.SCREEN, 0);

      listPrivateGroups.addCommand(cmdBack);
      listPrivateGroups.addCommand(cmdNewPrivateGroup);
      listPrivateGroups.addCommand(cmdDeletePrivateGroup);

      listPrivateGroups.addCommand(cmdSendMessageTo);

      listPrivateGroups.setCommandListener(this);
    }
    return listPrivateGroups;
  }

  /**
   * cmdShowPrivateGroupMembers is created here but not added to the form.
   * fillFrmPrivateGroupDetails attaches it as the default command of the members link, so this
   * getter must run before that method.
   */
  Form get_frmPrivateGroupDetails() {
    if (frmPrivateGroupDetails == null) {
      frmPrivateGroupDetails = new javax.microedition.lcdui.Form(
          getValue("GroupDetails"));

      frmPrivateGroupDetails.addCommand(cmdBack);
      cmdEditPrivateGroup = new Command(getValue("EditGroup"), Command.SCREEN, 0);
      cmdShowPrivateGroupMembers = new Command(getValue("GroupMembers"), Command.SCREEN, 0);

      frmPrivateGroupDetails.addCommand(cmdEditPrivateGroup);

      frmPrivateGroupDetails.addCommand(cmdSendMessageTo);

      frmPrivateGroupDetails.setCommandListener(this);
    }
    return frmPrivateGroupDetails;
  }

  /**
   * Rewrites the details form for one group. It throws when the group's sending-address ID is not
   * found in vTagNames, and the caller shows the message. The member count is shown as a link
   * whose default command is routed through commandAction(Command, Item).
   */
  public void fillFrmPrivateGroupDetails(PrivateGroup privateGroup) throws
      Exception {
    frmPrivateGroupDetails.deleteAll();

    lib.addStringItemToForm(getValue("GroupName"), privateGroup.groupName, frmPrivateGroupDetails);

    TagName tagName = getTagNameByID(privateGroup.tagNameID);

    if (tagName == null) {
      // This will never happen if the server data is valid.
      throw new Exception("Inavlid Tag name for this private group, please call Acme technical support");
    }

    lib.addStringItemToForm(getValue("SendingAddress"), tagName.tagName, frmPrivateGroupDetails);
    linkPrivateGroupMemebers = lib.addStringItemToForm(getValue("GroupMembers"), "(" + privateGroup.countContact + ")",
                              frmPrivateGroupDetails, true);

    linkPrivateGroupMemebers.setDefaultCommand(cmdShowPrivateGroupMembers);
    linkPrivateGroupMemebers.setItemCommandListener(this);

    lib.addStringItemToForm(getValue("GroupNumber"), privateGroup.groupCode, frmPrivateGroupDetails);
  }

  List get_listPrivateGroupContacts() {
    if (listPrivateGroupContacts == null) {
      listPrivateGroupContacts = new List(getValue("GroupMembers"),
                                          Choice.IMPLICIT);

      listPrivateGroupContacts.setCommandListener(this);

      listPrivateGroupContacts.addCommand(cmdBack);

      listPrivateGroupContacts.addCommand(cmdAddMemberFromContacts);

      listPrivateGroupContacts.addCommand(cmdAddNewContactToGroup);
      listPrivateGroupContacts.addCommand(cmdRemoveMemeber);
    }
    return listPrivateGroupContacts;
  }

  /**
   * The title argument is used only when the form is first created; init_frmEditPrivateGroup sets
   * the title on every use.
   */
  Form get_frmEditPrivateGroup(String title) {
    if (frmEditPrivateGroup == null) {
      frmEditPrivateGroup = new Form(title);
      frmEditPrivateGroup.addCommand(cmdOk);
      frmEditPrivateGroup.addCommand(cmdCancel);
      frmEditPrivateGroup.setCommandListener(this);

      fieldPrivateGroupName = new TextField(getValue("GroupName"), "", 50, TextField.ANY);

      cgPrivateGroupSendingAddress = new ChoiceGroup(getValue("SendingAddress"), Choice.POPUP);

      frmEditPrivateGroup.append(fieldPrivateGroupName);
      frmEditPrivateGroup.append(cgPrivateGroupSendingAddress);
    }
    return frmEditPrivateGroup;
  }

  /**
   * Records new or edit mode in action, then refills the address choices from vTagNames. Edit mode
   * preselects the address and name of the group selected in listPrivateGroups; new mode only
   * clears the name.
   */
  void init_frmEditPrivateGroup(int actionEditOrNewPrivateGroup) {
    action = actionEditOrNewPrivateGroup;

    String title =
        (action == ACTION_NEW_PRIVATE_GROUP)
        ? getValue("NewGroup")
        :  getValue("EditGroup");

    get_frmEditPrivateGroup(title).setTitle(title);

    cgPrivateGroupSendingAddress.deleteAll();
    for (int i = 0; i < vTagNames.size(); i++) {
      TagName tagName = (TagName) vTagNames.elementAt(i);
      cgPrivateGroupSendingAddress.append(tagName.tagName, null);
    }

    if (action == ACTION_EDIT_PRIVATE_GROUP) {
      PrivateGroup privateGroup = (PrivateGroup) logicPrivateGroupsList.
          vPrivateGroups.elementAt(listPrivateGroups.getSelectedIndex());

      cgPrivateGroupSendingAddress.setSelectedIndex(getIndexOfTagName(
          privateGroup.tagNameID), true);

      fieldPrivateGroupName.setString(privateGroup.groupName);

    } else {
      // If action is ACTION_NEW_PRIVATE_GROUP
      fieldPrivateGroupName.setString("");
    }
  }

  /**
   * Form shared by new-contact and new-group-member entry; callers clear both fields and set
   * action before showing it.
   */
  Form get_frmEditContact() {
    if (frmEditContact == null) {
      frmEditContact = new Form("");
      frmEditContact.addCommand(cmdOk);
      frmEditContact.addCommand(cmdCancel);
      frmEditContact.setCommandListener(this);

      fieldContactName = new TextField(getValue("ContactName"), "", 50, TextField.ANY);

      fieldContactMobile =
          new TextField(getValue("ContactMobileNumber"), "", 25, TextField.PHONENUMBER);

      frmEditContact.append(fieldContactName);
      frmEditContact.append(fieldContactMobile);
    }
    return frmEditContact;
  }

  /**
   * Exclusive list, so exactly one contact is chosen when adding to a group.
   */
  List get_listContactsToAddToGroup() {
    if (listContactsToAddToGroup == null) {
      listContactsToAddToGroup = new javax.microedition.lcdui.List(
          getValue("Contacts"), javax.microedition.lcdui.ChoiceGroup.
          EXCLUSIVE);

      listContactsToAddToGroup.addCommand(cmdOk);
      listContactsToAddToGroup.addCommand(cmdCancel);

      listContactsToAddToGroup.setCommandListener(this);
    }
    return listContactsToAddToGroup;
  }

  Form get_frmContactInfo() {
    if (frmContactInfo == null) {
      frmContactInfo = new Form("ContactInfo");
      frmContactInfo.setCommandListener(this);

      frmContactInfo.addCommand(cmdBack);
      frmContactInfo.addCommand(cmdSendMessageTo);

    }
    return frmContactInfo;
  }

  List get_listContacts() {

    if (listContacts == null) {
      listContacts = new List(getValue("Contacts"),
                              Choice.IMPLICIT);
      listContacts.setCommandListener(this);

      cmdNewContact = new Command(getValue("NewContact"), Command.SCREEN, 0);
      cmdDeleteContact = new Command(getValue("Delete"), Command.SCREEN, 0);

      listContacts.addCommand(cmdBack);
      listContacts.addCommand(cmdNewContact);
      listContacts.addCommand(cmdDeleteContact);
      listContacts.addCommand(cmdSendMessageTo);
    }
    return listContacts;
  }

  /**
   * Fills and shows the contact details. The screen shown before is saved in currentScreen so Back
   * returns there, and the contact is kept so the Send command knows its target.
   */
  void ShowContactInfo(Contact contact) {
    contactShown = contact;
    get_frmContactInfo();
    frmContactInfo.deleteAll();
    lib.addStringItemToForm(getValue("ContactName"), contact.name, frmContactInfo);

    lib.addStringItemToForm(getValue("ContactMobileNumber"), contact.msisdn,
                            frmContactInfo);

    currentScreen = (Screen) display.getCurrent();
    display.setCurrent(frmContactInfo);
  }

  /**
   * Text wrapping is on so that long entries fit.
   */
  List get_listPackagesToPurchase() {
    if (listPackagesToPurchase == null) {
      listPackagesToPurchase = new List(getValue(
          "SelectPackagesToPurchase"), Choice.IMPLICIT);
      listPackagesToPurchase.setFitPolicy(Choice.TEXT_WRAP_ON);
      listPackagesToPurchase.addCommand(cmdBack);

      listPackagesToPurchase.setCommandListener(this);
    }
    return listPackagesToPurchase;
  }

  /**
   * Both queries run on their own threads, so network waits do not block the user-interface
   * thread.
   */
  void QueryPackagesToPurchase() {
    new QueryPackagesToPurchaseThread(this).start();
  }

  void QueryCredit() {
    new QueryCreditThread(this).start();
  }

  /**
   * Returns null when no address has this ID; fillFrmPrivateGroupDetails turns that null into an
   * error.
   */
  TagName getTagNameByID(String tagNameID) {
    for (int i = 0; i < vTagNames.size(); i++) {
      TagName tagName = (TagName) vTagNames.elementAt(i);
      if (tagName.tagNameID.equals(tagNameID)) {
        return tagName;
      }
    }
    return null;
  }

  /**
   * Joins recipients with commas in vRecipients order: numbers as written, private groups as PG
   * plus ID, public groups as PUG plus ID, and contacts as C plus ID. For example, ["555123",
   * private group 4, public group 9, contact 12] gives 555123,PG4,PUG9,C12. An empty vector gives
   * an empty string.
   */
  String getRecipientSerialized() {
    StringBuffer sb = new StringBuffer(200);

    for (int i = 0; i < vRecipients.size(); i++) {
      Object obj = vRecipients.elementAt(i);

      if (i != 0) {
        sb.append(",");
      }

      if (obj instanceof String) {
        sb.append( (String) obj);
      }

      if (obj instanceof PrivateGroup) {
        PrivateGroup group = (PrivateGroup) obj;
        sb.append("PG").append(group.groupID);
      }

      if (obj instanceof PublicGroup) {
        PublicGroup group = (PublicGroup) obj;
        sb.append("PUG").append(group.groupID);
      }

      if (obj instanceof Contact) {
        Contact contact = (Contact) obj;
        sb.append("C").append(contact.contactID);
      }
    }

    return sb.toString();
  }

  /**
   * Shortcut from a contact or group screen. It clears any previous draft, adds the one recipient
   * and opens the sending options directly, skipping the recipients screen. get_listRecipients
   * must run before addRecipient because it is what creates vRecipients.
   */
  void sendMessageTo(Object recipient) {
    clearNewMessageUIData();

    get_listRecipients();

    // Add the selected recipient
    addRecipient(recipient);

    // The add set recipientsListChanged, so the form is rebuilt for this single recipient.
    initFrmSendingOptionsFields();

    display.setCurrent(frmSendingOptions);

  }

  /**
   * Prefills the message body with the given text and starts the flow at the recipients screen.
   */
  public void newMessageWithText(String message) {
    get_tBoxMessage().setString(message);
    display.setCurrent(get_listRecipients());
  }

  /**
   * The address list is filled from vTagNames only when it is first created; later calls just show
   * it.
   */
  public void showSendingAddresses() {

    if (listSendingAddresses == null) {
      listSendingAddresses = new List(getValue("SendingAddresses"), Choice.IMPLICIT);

      listSendingAddresses.addCommand(cmdBack);
      listSendingAddresses.setCommandListener(this);

      for (int i = 0; i < vTagNames.size(); i++) {

        listSendingAddresses.append( ( (TagName) vTagNames.elementAt(i)).tagName, null);

      }

    }

    display.setCurrent(listSendingAddresses);
  }

  /**
   * Empties user-specific lists and drops the helpers' cached vectors and the tag names; each is
   * touched only if it exists.
   */
  void ClearAllUserData() {
    if (listContacts != null) {
      listContacts.deleteAll();
    }
    if (listSelectContacts != null) {
      listSelectContacts.deleteAll();
    }
    if (logicContactsList != null) {
      logicContactsList.vContacts = null;
    }

    if (listPrivateGroups != null) {
      listPrivateGroups.deleteAll();
    }
    if (listSelectPrivateGroups != null) {
      listSelectPrivateGroups.deleteAll();
    }
    if (logicPrivateGroupsList != null) {
      logicPrivateGroupsList.vPrivateGroups = null;
    }

    if (listSelectPublicGroups != null) {
      listSelectPublicGroups.deleteAll();
    }
    if (logicPublicGroupsList != null) {
      logicPublicGroupsList.vPublicGroups = null;
    }

    if (vTagNames != null) {
      vTagNames.removeAllElements();
    }

  }

  /**
   * Reads a value from text of the form Name=value;Name=value. It returns the text after the first
   * "Name=" up to the next semicolon, or up to the end when no semicolon follows, and null when
   * the name is absent.
   */
  public String getAttributeValue(String attributeName, String container) {
    // Search for the attribute name
    attributeName = attributeName + "=";

    int startIndex = container.indexOf(attributeName);
    if (startIndex == -1) {
      return null;
    }

    startIndex += attributeName.length();

    int endIndex = container.indexOf(";", startIndex);
    if (endIndex == -1) {
      endIndex = container.length();
    }

    return container.substring(startIndex, endIndex);
  }

  /**
   * Downloader callbacks that do nothing here; a connection error simply returns true.
   */
  public void fileDownloaded(String fileURL, byte[] data) {
  }

  public void fileUnavailable(String fileURL, int ResponseCode) {
  }

  public boolean fileDownloaderConnectionOpenExcep(Exception exc, String url) {
    return true;
  }

  /**
   * Creates the shared commands, which depends on ht being loaded because getValue supplies every
   * label. Cancel, Back and Exit use the BACK type; OK, Yes and Next use the OK type.
   */
  void initializeCommonCmds() {
      
    cmdOk = new Command(getValue("OKCmd"), Command.OK, 0);
    cmdCancel = new Command(getValue("CancelCmd"), Command.BACK, 0);
    cmdBack = new Command(getValue("BackCmd"), Command.BACK, 0);
    cmdSelect = new Command(getValue("SelectCmd"), Command.SCREEN, 0);
    
    cmdYes = new Command(getValue("YesCmd"), Command.OK, 0);
    cmdNo = new Command(getValue("NoCmd"), Command.CANCEL, 0);
    cmdAbout = new Command(getValue("AboutCmd"), Command.HELP, 0);
    cmdExit = new Command(getValue("ExitCmd"), Command.BACK, 0);
    
    cmdNext = new Command(getValue("NextCmd"), Command.OK, 0);
    cmdRemove = new Command(getValue("RemoveCmd"), Command.SCREEN, 0);

    cmdSend = new Command(getValue("SendCmd"), Command.SCREEN, 0);

    cmdSendMessageTo = new Command(getValue("SendMessageTo"), Command.SCREEN, 0);
      
  }

  /**
   * Accessors that expose this MIDlet, its library, settings and string table to other classes.
   */
  public MIDlet getMideltObj() {
    return this;
  }

  public void closeApp() {
    destroyApp(true);
  }

  public boolean isArabicLangSelected() {
    return arabicLangSelected;
  }

  public CommonLibrary getCommonLibraryObj() {
    return lib;
  }

  public MidletInterface.AppSettingsInter getAppSettings() {
    return appSettings;
  }

  public Hashtable getHashtable() {
    return ht;
  }

  /**
   * Never returns null: a missing key yields the literal KeyNotFound, so labels and Command
   * constructors always receive text.
   */
  public String getValue(String key) {
    String value = (String) ht.get(key);
    return value != null ? value : "KeyNotFound";
  }

  public void conveyEvent(int eventCode) {
  }

}
