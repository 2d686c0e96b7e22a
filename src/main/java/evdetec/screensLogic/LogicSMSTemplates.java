/*
 * Shows a three-level browser of SMS templates: template types, then the templates of one type,
 * then one full template body that can be passed on to the message composer. The types and each
 * type's templates are fetched from the web service on a background thread the first time they are
 * needed, then kept in memory and reused. The three screens are built lazily and share one command
 * listener. That listener moves forward on selection and steps back one level on Back. Positions
 * in each list are kept in step with the cached vectors, so a selected row index picks the
 * matching element.
 */
package evdetec.screensLogic;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import meldelix.CommonLibrary;

import evdetec.main.MainClass;
import evdetec.webservice.ArrayOfString;
import evdetec.webservice.ServiceSoap_Stub;

public class LogicSMSTemplates implements CommandListener {

    ServiceSoap_Stub webService;
    Display display;
    CommonLibrary lib;
    MainClass mainClass;
    /**
     * Screen that Back on the types list returns to; it is also where errors while loading types
     * return the user.
     */
    Displayable resumeScreen;

    public LogicSMSTemplates(MainClass mainClass, ServiceSoap_Stub webService) {
        this.mainClass = mainClass;
        this.webService = webService;
        display = Display.getDisplay(mainClass);
        lib = mainClass.getCommonLibraryObj();

        cmdBack = new Command(getValue("BackCmd"), Command.BACK, 0);
    }
    Command cmdBack, cmdSend;
    /**
     * Types in the same order as the rows of listTemplateTypes, so a row index selects its type;
     * it stays null until a non-null response arrives, and while null each call to
     * showTemplateTypesList fetches again.
     */
    Vector vTemplateTypes;
    List listTemplateTypes, listTemplates;
    /**
     * Set when a type row is chosen; getSelectedTemplate reads its vector, so it must be set
     * before the templates list or form is used.
     */
    SMSTemplateType selectedTemplateType;
    Form frmTemplate;
    /**
     * Bodies of this length or longer are shortened in the templates list; the form and the
     * composer still get the full text.
     */
    final int BRIEFED_MESSAGE_BODY_LENGTH = 80;

    /**
     * The event's source screen decides the action, and Back always goes one level up: form to
     * templates, templates to types, types to resumeScreen.
     */
    public void commandAction(Command c, Displayable d) {
        if (d == listTemplateTypes) {
            if (c == cmdBack) {
                display.setCurrent(resumeScreen);
            }
            if (c == List.SELECT_COMMAND) {
                selectedTemplateType = (SMSTemplateType) vTemplateTypes.elementAt(listTemplateTypes.getSelectedIndex());
                showSMSTemplates(selectedTemplateType);
            }
        }
        if (d == listTemplates) {
            if (c == cmdBack) {
                display.setCurrent(listTemplateTypes);
            }
            if (c == List.SELECT_COMMAND) {
                showTemplate();
            }
        }
        if (d == frmTemplate) {
            if (c == cmdBack) {
                display.setCurrent(listTemplates);
            }
            if (c == cmdSend) {
                // The full body from the cached vector is sent to the composer, not the shortened
                // list row.
                mainClass.newMessageWithText(getSelectedTemplate());
            }
        }
    }

    public void showTemplateTypesList(final Displayable resumeScreen) {
        this.resumeScreen = resumeScreen;
        get_listTemplateTypes();

        // Cached types are shown at once with no request.
        if (vTemplateTypes != null) {
            display.setCurrent(listTemplateTypes);
        } else {

            // The blocking web-service call runs on its own thread so the UI event thread is free
            // while the progress alert is up.
            new Thread() {

                public void run() {
                    try {
                        lib.showProgressAlert(getValue("AppName"), getValue("LoadingSMSTemplatesTypes"), resumeScreen, mainClass);

                        ArrayOfString arrayOfString = webService.getSMSTemplatesType(mainClass.username, mainClass.password);
                        if (arrayOfString != null) {
                            String[] arr = arrayOfString.getString();
                            // A fresh vector is filled in the same loop that appends list rows,
                            // which keeps indices aligned.
                            vTemplateTypes = new Vector(10);
                            for (int i = 0; i < arr.length; i++) {
                                String data = arr[i];
                                SMSTemplateType smsTemplateType = new SMSTemplateType();
                                smsTemplateType.Name = getAttributeValue("Name", data);
                                smsTemplateType.TemplateID = getAttributeValue("TemplateID", data);
                                vTemplateTypes.addElement(smsTemplateType);

                                Image img = null;
                                try {
                                    // Each type may have an icon; TemplateID "3" gives iconsPath +
                                    // "SMSTemplatesCat3.png". A missing or unreadable image is
                                    // caught, and the row is then added with text only.
                                    img = Image.createImage(mainClass.iconsPath + "SMSTemplatesCat" + smsTemplateType.TemplateID + ".png");
                                } catch (Exception e) {
                                }
                                listTemplateTypes.append(smsTemplateType.Name, img);
                            }
                        }
                        // Shown even for a null response; the list is then empty and
                        // vTemplateTypes is still null, so the next call retries.
                        display.setCurrent(listTemplateTypes);
                    } catch (Exception e) {
                        // Any failure, including a parse failure in the loop, is reported, and the
                        // user goes back to resumeScreen.
                        mainClass.showRemoteException(e, resumeScreen);
                    }
                }
            }.start();
        }
    }

    void showSMSTemplates(final SMSTemplateType templateType) {
        get_listTemplates();
        // Templates are cached per type, so a type already opened is shown without a request.
        if (templateType.vSMSTemplates != null) {
            fillListWithTemplates(templateType.vSMSTemplates);
            listTemplates.setTitle(templateType.Name);
            display.setCurrent(listTemplates);
        } else {
            // load templates
            new Thread() {

                public void run() {
                    try {
                        lib.showProgressAlert(getValue("AppName"), getValue("LoadingSMSTemplates"), listTemplateTypes, mainClass);

                        // TemplateID must be numeric text; otherwise parseInt throws, and the
                        // catch below reports it with a return to the types list.
                        ArrayOfString arrayOfString = webService.getSMSTemplates(Integer.parseInt(templateType.TemplateID));
                        // Created before the null check, so even a null response caches an empty
                        // list and that type is not fetched again.
                        templateType.vSMSTemplates = new Vector(50);
                        if (arrayOfString != null) {
                            String[] arr = arrayOfString.getString();
                            for (int i = 0; i < arr.length; i++) {
                                String data = arr[i];
                                String smsTemplate = getAttributeValue("Body", data);
                                templateType.vSMSTemplates.addElement(smsTemplate);
                            }
                        }
                        fillListWithTemplates(templateType.vSMSTemplates);
                        listTemplates.setTitle(templateType.Name);
                        display.setCurrent(listTemplates);
                    } catch (Exception e) {
                        mainClass.showRemoteException(e, listTemplateTypes);
                    }
                }
            }.start();
        }
    }

    void showTemplate() {
        get_frmTemplate();
        // The form is reused, so earlier content is cleared before the current body is added.
        frmTemplate.deleteAll();
        String selectedTemplate = getSelectedTemplate();
        lib.addStringItemToForm(null, selectedTemplate, frmTemplate);
        display.setCurrent(frmTemplate);
    }

    String getSelectedTemplate() {
        // Relies on row i of listTemplates matching element i of the selected type's vector, which
        // fillListWithTemplates keeps by appending in vector order.
        return (String) selectedTemplateType.vSMSTemplates.elementAt(listTemplates.getSelectedIndex());
    }

    void fillListWithTemplates(Vector vTemplates) {

        listTemplates.deleteAll();
        for (int i = 0; i < vTemplates.size(); i++) {
            String sms = (String) vTemplates.elementAt(i);

            String breifedText = "";
            // Worked example: a 79-character body is shown whole; an 80- or 100-character body
            // becomes its first 79 characters plus "...", 82 characters in all.
            if (sms.length() < BRIEFED_MESSAGE_BODY_LENGTH) {
                breifedText = sms;
            } else {
                breifedText = sms.substring(0, BRIEFED_MESSAGE_BODY_LENGTH - 1) + "...";
            }
            listTemplates.append(breifedText, null);
        }
        if (vTemplates.size() > 0) {
            // Preselecting row 0 gives the list a valid selection whenever it has rows.
            listTemplates.setSelectedIndex(0, true);
        }
    }

    List get_listTemplateTypes() {
        if (listTemplateTypes == null) {
            listTemplateTypes = new List(getValue("SMSTemplates"), List.IMPLICIT);
            listTemplateTypes.addCommand(cmdBack);
            listTemplateTypes.setCommandListener(this);
            // Type names stay on one line, while template rows wrap so more of the body is
            // visible.
            listTemplateTypes.setFitPolicy(Choice.TEXT_WRAP_OFF);
        }
        return listTemplateTypes;
    }

    List get_listTemplates() {
        if (listTemplates == null) {
            // Title left empty here; showSMSTemplates sets it to the chosen type's name each time.
            listTemplates = new List("", List.IMPLICIT);
            listTemplates.addCommand(cmdBack);
            listTemplates.setCommandListener(this);
            listTemplates.setFitPolicy(Choice.TEXT_WRAP_ON);
        }
        return listTemplates;
    }

    Form get_frmTemplate() {
        if (frmTemplate == null) {
            frmTemplate = new Form(getValue("MessageBody"));
            frmTemplate.addCommand(cmdBack);
            // cmdSend exists only once the form is built; commandAction compares against it only
            // for events from this form.
            cmdSend = new Command(getValue("SendCmd"), Command.OK, 0);
            frmTemplate.addCommand(cmdSend);
            frmTemplate.setCommandListener(this);
        }
        return frmTemplate;
    }

    String getValue(String key) {
        return mainClass.getValue(key);
    }

    String getAttributeValue(String attributeName, String container) {
        return mainClass.getAttributeValue(attributeName, container);
    }

    /**
     * One template category; vSMSTemplates is null until its templates are fetched and then holds
     * their full bodies.
     */
    class SMSTemplateType {

        String TemplateID;
        String Name;
        Vector vSMSTemplates;
    }
}
