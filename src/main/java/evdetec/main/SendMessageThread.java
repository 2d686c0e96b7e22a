/*
 * Sends the composed message to the serialized recipients through the web service, either now or
 * at the date chosen in the sending options. The run method resolves the sending address tag,
 * builds a timestamp string and the groups flag, then on success returns to listMain and clears
 * the new-message UI data. A failed send shows an error, and exceptions return to the message box.
 */
package evdetec.main;

import java.util.Calendar;

import javax.microedition.lcdui.AlertType;

import meldelix.CommonLibrary;

import evdetec.Business.TagName;

final class SendMessageThread extends Thread {
	private final MainClass mainClass;

	SendMessageThread(MainClass mainclass) {
		mainClass = mainclass;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.appName, mainClass.getValue("RquestBeingSend"),
					mainClass.frmSendingOptions, mainClass);
			String tagNameID = ((TagName) mainClass.vTagNames
					.elementAt(mainClass.cgSendingAddress.getSelectedIndex())).tagNameID;
			// Index 1 of cgSendingDate means scheduled; otherwise the Calendar keeps the current
			// time.
			boolean scheduled = mainClass.cgSendingDate.getSelectedIndex() == 1;
			Calendar c = Calendar.getInstance();
			if (scheduled)
				c.setTime(mainClass.fieldSendingDate.getDate());
			// Fields go in year, month, day, hour, minute, second order, and each one after the
			// year is passed to intToStr with width 2. Calendar months start at 0, so March (2) is
			// sent as 3.
			String date = String.valueOf(c.get(Calendar.YEAR))
					+ mainClass.intToStr(c.get(Calendar.MONTH) + 1, 2)
					+ mainClass.intToStr(c.get(Calendar.DAY_OF_MONTH), 2)
					+ mainClass.intToStr(c.get(Calendar.HOUR_OF_DAY), 2)
					+ mainClass.intToStr(c.get(Calendar.MINUTE), 2)
					+ mainClass.intToStr(c.get(Calendar.SECOND), 2);
			boolean useSendingAddressForGroups;
			if (mainClass.imposeUseSendingAddressForGroups) {
				useSendingAddressForGroups = true;
			} else {
				useSendingAddressForGroups = mainClass.cgUseSendingAddressForGroups.getSelectedIndex() == 1;
			}

			boolean sentSuccessfully = mainClass.webService.sendMessage(mainClass.username, mainClass.password,
					CommonLibrary.urlEncode(mainClass.tBoxMessage.getString()), mainClass.getRecipientSerialized(),
					scheduled, date, Integer.parseInt(tagNameID), !useSendingAddressForGroups);
			if (sentSuccessfully) {
				mainClass.lib.showAlert(mainClass.appName, mainClass.getValue("YourRquestSentSuccessfully"),
						AlertType.CONFIRMATION, 2000, mainClass.listMain);
				mainClass.clearNewMessageUIData();
			} else {
				mainClass.lib.showErrorMsg(mainClass.appName, mainClass.getValue("SendingMessageError"));
			}

		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.tBoxMessage);
		}

	}
}
