/*
 * Logs the user in on a background thread. It runs an optional update check, validates the
 * credentials by subscriber ID, loads tag names and moves to the screen chosen from the main list.
 * Invalid credentials send the user back to the login form with the stored credentials cleared.
 */
package evdetec.main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Screen;

final class LoginThread extends Thread {
	private final MainClass mainClass;

	LoginThread(MainClass mainclass) {
		mainClass = mainclass;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.appName, mainClass.getValue("Loggingin"), mainClass.listMain,
					mainClass);
			// When checkForUpdate returns true, login stops here; updateChecked is set only in
			// that case.
			if (!mainClass.updateChecked && mainClass.checkForUpdate(mainClass.UPDATE_CHECK_URL)) {
				mainClass.updateChecked = true;
				return;
			}

			// A subscriber ID of zero or below counts as a failed login.
			if (mainClass.webService.getSubscriberID(mainClass.username, mainClass.password) <= 0) {
				mainClass.lib.showAlert(mainClass.getValue("Login"), mainClass.getValue("InvalidLogin"),
						AlertType.ERROR, Alert.FOREVER, mainClass.get_frmLogin());
				mainClass.fieldUsername.setString(mainClass.username);
				mainClass.fieldPassword.setString(mainClass.password);
				// Clearing the stored credentials has its own try, so a failure there is reported
				// without reaching the outer remote-exception handler.
				try {
					mainClass.appSettings.set_UserName(null);
					mainClass.appSettings.set_Password(null);
				} catch (Exception ex) {
					mainClass.lib.showException(ex);
				}
				return;
			}
			mainClass.loadTagNames();
			mainClass.loggedIn = true;
			Screen nextScreen = mainClass.onItemSelectedInListMain();
			if ((mainClass.listRecipients != null) && (nextScreen == mainClass.listRecipients)) {
				mainClass.display.setCurrent(nextScreen);
				Alert alert = new Alert(mainClass.getValue("Hint"), mainClass.getValue("AddRecipientsHint"), null,
						AlertType.INFO);
				alert.setTimeout(Alert.FOREVER);
				mainClass.lib.showAlertLater(2500, alert, nextScreen);
			}

		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.listMain);
		}
	}
}
