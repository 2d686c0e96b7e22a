/*
 * Sends one text message through the Wireless Messaging API on a background thread and drives the
 * screens around it. A send call either starts the worker at once or first shows a form with the
 * number and text, and the worker then starts on its OK command. run shows a sending alert, sends
 * the message or, on platforms recognised as emulators, only waits, then shows a result alert and
 * reports success to the listener. The flags isSendingSMS and isInSendingProcess, written by the
 * worker and read on the UI side, tell callers and commandAction whether a send is under way.
 */
package meldelix.sms;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import meldelix.CommonLibrary;
import meldelix.DeviceModel;

public class SMSSender implements Runnable, CommandListener{

    private Display display;
    /**
     * Maps keys such as "SendCmd" to the texts shown to the user; read through getValue.
     */
    private Hashtable htLocalizedText;
    private String toNumber;
    private String msgText;
    private Form frmCheckMessage;
    /**
     * Screen shown behind the result alert after a successful send.
     */
    private Displayable resumeScreenOnSuccess;
    private boolean hideSendingProgress;
    /**
     * Screen that was current when sendSMS was called; the return screen after a failure or after
     * leaving the check form.
     */
    private Displayable currentScreen;
    private boolean showSmsContentBeforeSend;
    /**
     * True only while run is sending or simulating; cleared before the result alert is shown.
     */
    private boolean isSendingSMS;
    /**
     * True from the OK command or the start of run until just before the listener is notified;
     * blocks a second OK while a send is running.
     */
    private boolean isInSendingProcess;
    private SMSSendingProcessListner listner;
    private boolean sendingSucceeded;
    /**
     * Cleared by the first run; decides whether the wait alert is shown before the worker's own
     * alert appears.
     */
    private boolean isFirstSending = true;
    private Alert alertWaitToSend;
    private Alert alertSendingResult;
    private Command cmdEmpty;

    public SMSSender(Display display, SMSSendingProcessListner listner, Hashtable htLocalizedText) {
        this.display = display;
        this.listner = listner;
        this.htLocalizedText = htLocalizedText;
        // Blank command added to the sending alert. Adding any command to an Alert removes its
        // default dismiss command, so the user cannot close the progress alert, and commandAction
        // ignores this command since it only handles the check form.
        cmdEmpty = new Command(" ", Command.SCREEN, 0);
    }

    public void setHTLocalizedText(Hashtable htLocalizedText) {
        this.htLocalizedText = htLocalizedText;
    }

    public void set_showSmsContentBeforeSend(boolean show) {
        this.showSmsContentBeforeSend = show;
    }

    /**
     * Built once: the title and command labels are read from htLocalizedText at that moment, so a
     * later setHTLocalizedText does not relabel them. Its single StringItem at index 0 is refilled
     * by each sendSMS.
     */
    private Form get_frmCheckMessage() {
        if (frmCheckMessage == null) {
            frmCheckMessage = new Form(getValue("SmsToBeSent"));
            frmCheckMessage.addCommand(new Command(getValue("SendCmd"), Command.OK, 0));
            frmCheckMessage.addCommand(new Command(getValue("BackCmd"), Command.BACK, 0));
            frmCheckMessage.setCommandListener(this);
            frmCheckMessage.append(new StringItem("", null));
            frmCheckMessage.get(0).setLayout(Item.LAYOUT_LEFT);
        }
        return frmCheckMessage;
    }

    /**
     * Missing keys fall back to a built-in English text for "SMSCNoEmpty" and to "KeyNotFound" for
     * any other key.
     */
    String getValue(String key) {
        String value = (String) htLocalizedText.get(key);
        if (value != null) {
            return value;
        }
        if (key.equals("SMSCNoEmpty"))
            return "SMSC number doesn't exist on your SIM!";
        return "KeyNotFound";
    }

    public void sendSMS(String toNumber, String msgText) {
        sendSMS(toNumber, msgText, false);
    }

    /**
     * After a successful send, the screen that is current now comes back.
     */
    public void sendSMS(String toNumber, String msgText, boolean hideSendingProgress) {
        this.hideSendingProgress = hideSendingProgress;
        sendSMS(toNumber, msgText, display.getCurrent());
    }

    /**
     * This overload leaves hideSendingProgress as the previous call set it, false if none did.
     */
    public void sendSMS(String toNumber, String msgText, Displayable resumeScreenOnSuccess) {
        this.toNumber = toNumber;
        this.msgText = msgText;
        this.resumeScreenOnSuccess = resumeScreenOnSuccess;
        currentScreen = display.getCurrent();
        // An empty number shows an error that stays until dismissed and returns without starting a
        // thread, so the listener is not notified.
        if (toNumber == null || toNumber.equals("")) {
            Alert alert = new Alert("Error", "Sending SMS failed, Destionation number is empty", null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            display.setCurrent(alert, currentScreen);
            return;
        }

        if (!showSmsContentBeforeSend) {
            Thread th = new Thread(this);
            th.start();
            // Only on the device model flagged by isNokiaS603rdEdInitialRelease, and only before
            // the first send, a wait alert is shown until run replaces it with the sending alert.
            if ((DeviceModel.getinstance().isNokiaS603rdEdInitialRelease && isFirstSending) &&
                    !hideSendingProgress)
                display.setCurrent(get_alertWaitToSend());
        }
        else {
            ((StringItem) get_frmCheckMessage().get(0)).setLabel("To: " + toNumber + "\n");
            ((StringItem) get_frmCheckMessage().get(0)).setText(msgText);
            // Sending waits for the OK command handled in commandAction.
            display.setCurrent(get_frmCheckMessage());
        }
    }

    /**
     * Runs on its own thread for one send. It shows a progress alert unless hidden, sends or
     * simulates the message, shows the result alert, waits until the next screen is visible, and
     * only then notifies the listener, so the callback comes after the user has seen the result.
     */
    public void run() {
        isInSendingProcess = true;
        isSendingSMS = true;
        Image img = null;
        Alert sendingAlert;

        if (!hideSendingProgress) {
            try {
                // A missing image only leaves the alert without one.
                img = Image.createImage("/message.png");
            }
            catch (Exception exc) {
            }

            sendingAlert = new Alert(getValue("MsgIsSendingTitle"),
                    "\n" + getValue("MsgIsSending"),
                    img,
                    null);
            sendingAlert.setTimeout(Alert.FOREVER);
            sendingAlert.setCommandListener(this);
            sendingAlert.addCommand(cmdEmpty);

            Gauge gauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
            try {
                sendingAlert.setIndicator(gauge);
            }
            catch (IllegalArgumentException e) { // some MIDP implementations refuse every indicator
            }
            display.setCurrent(sendingAlert, currentScreen);
        }
        isFirstSending = false;
        Exception exc = null;
        MessageConnection conn = null;
        try {
            String platformPorperty = DeviceModel.getinstance().platformPorperty;
            // Emulators only simulate the sending delay
            if (platformPorperty != null && (platformPorperty.equals("j2me")
                    || platformPorperty.equals("SunMicrosystems_wtk")
                    || platformPorperty.toLowerCase().indexOf("emulatesms") != -1)) {
                // The simulated path raises no exception, so it is reported as a successful send.
                try {
                    Thread.sleep(1500);
                }
                catch (Exception exce) {
                }
            }
            else {

                String addr = "sms://";
                addr += toNumber;
                conn = (MessageConnection) Connector.open(addr);
                TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
                msg.setPayloadText(msgText);
                conn.send(msg);
                conn.close();
            }
        }
        catch (Exception e) {
            // The connection is closed on failure too; the exception is kept to choose the result
            // text.
            if (conn != null)
                try {
                    conn.close();
                }
                catch (Exception ee) {
                }
            exc = e;
        }

        isSendingSMS = false;

        if (exc == null)
            sendingSucceeded = true;
        else
            sendingSucceeded = false;

        if (!hideSendingProgress) {
            String alertTitle;
            String alertText;
            AlertType alertType;
            int timeout;

            if (exc == null) {
                alertTitle = getValue("MsgSentConfirmTitle");
                alertText = getValue("MsgSentConfirm");
                alertType = AlertType.CONFIRMATION;
                timeout = 2500;
            }
            else {
                alertTitle = getValue("MsgSendingFailedTitle");
                alertType = AlertType.ERROR;

                // The class name is compared exactly, so a subclass of SecurityException falls
                // through to the generic text. This case closes after 2 seconds, while other
                // failures stay until dismissed.
                if (exc.getClass().getName().equals("java.lang.SecurityException")) {
                    alertText = getValue("MsgSendingNotAllowed");
                    timeout = 2000;
                }
                else {
                    timeout = Alert.FOREVER;

                    if (exc instanceof IOException) {
                        // An IOException is reported as a missing SMSC number when
                        // CommonLibrary.isSMSCEmpty says so, and otherwise as a general I/O error.
                        if (CommonLibrary.isSMSCEmpty())
                            alertText = getValue("SMSCNoEmpty");
                        else
                            alertText = getValue("MsgSendingIOError");
                    }
                    else
                        alertText = exc.getClass().getName() + " " + exc.getMessage();
                }
            }

            alertSendingResult = new Alert(alertTitle, alertText, null, alertType);
            alertSendingResult.setTimeout(timeout);

            // After success the result alert gives way to resumeScreenOnSuccess; after failure it
            // returns to the screen current when sendSMS was called.
            if (sendingSucceeded) {
                currentScreen = resumeScreenOnSuccess;
            }

            display.setCurrent(alertSendingResult, currentScreen);

            // Polls every 100 ms until the alert has closed and the next screen is visible, which
            // holds back the listener call until then.
            while (!currentScreen.isShown()) {
                try { // Wait until current screen is shown again
                    Thread.sleep(100);
                }
                catch (Exception exce) {
                }
            }
        }

        isInSendingProcess = false;
        this.listner.notifySendingProcesseFinished(sendingSucceeded);
    }

    public boolean sendingProcesseActive() {
        // Sending process include sending result Alert, specified with alertSendingResult
        return ((display.getCurrent() == alertSendingResult) || (isSendingSMS));
    }

    public void commandAction(Command c, Displayable displayable) {
        // Commands from the sending alert also arrive here and fall through this check without
        // effect.
        if (displayable == frmCheckMessage) {
            if (c.getCommandType() == Command.OK) {
                if (isInSendingProcess)
                    return;
                // Set before the thread starts, so a second OK pressed before run begins is
                // ignored as well.
                isInSendingProcess = true;
                Thread th = new Thread(this);
                th.start();
                // Unlike in sendSMS, here the wait alert appears on the first send on every
                // device.
                if (isFirstSending)
                    display.setCurrent(get_alertWaitToSend());
            }
            else {
                // Back returns to the earlier screen without sending, and the listener is not
                // called.
                display.setCurrent(currentScreen);
            }
        }
    }

    public boolean isSendingSMS() {
        return isSendingSMS;
    }

    public boolean isInSendingProcess() {
        return isInSendingProcess;
    }

    /**
     * Created once, with fixed English texts and the default timeout.
     */
    Alert get_alertWaitToSend() {
        if (alertWaitToSend == null)
            alertWaitToSend = new Alert("Sending SMS", "Wait...", null, null);
        return alertWaitToSend;
    }

    public interface SMSSendingProcessListner {

        /**
         * Called from the sending thread, not the UI thread, once the process ends.
         */
        public void notifySendingProcesseFinished(boolean succeeded);
    }
}
