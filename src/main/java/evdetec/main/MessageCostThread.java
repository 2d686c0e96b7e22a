/*
 * Asks the web service how many messages the current text and recipients will be charged as, then
 * shows alertOkCancel with that count over the message box.
 */
package evdetec.main;

import meldelix.CommonLibrary;

final class MessageCostThread extends Thread {
	private final MainClass mainClass;

	MessageCostThread(MainClass mainclass) {
		mainClass = mainclass;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.appName,
					mainClass.getValue("CalculatingSMSCountToBeCharged"), mainClass.frmSendingOptions, mainClass);
			int messagesCount = mainClass.webService.getMessageCost(mainClass.getRecipientSerialized(),
					CommonLibrary.urlEncode(mainClass.tBoxMessage.getString()));
			// The positive and negative actions and currentScreen are set before the alert is
			// displayed, so they are already in place when the alert is answered.
			mainClass.positiveAlertAction = mainClass.ACTION_SEND_MESSAGE;
			mainClass.currentScreen = mainClass.tBoxMessage;
			mainClass.negativeAlertAction = mainClass.ACTION_DISMISS_ALERT;
			mainClass.alertOkCancel.setTitle(mainClass.appName);
			mainClass.alertOkCancel
					.setString(mainClass.getValue("MessagesCountToBeCharged1") + " " + String.valueOf(messagesCount)
							+ " " + mainClass.getValue("MessagesCountToBeCharged2"));
			mainClass.display.setCurrent(mainClass.alertOkCancel, mainClass.tBoxMessage);
		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.tBoxMessage);
		}

	}
}
