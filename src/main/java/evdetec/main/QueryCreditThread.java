/*
 * Fetches the user's credit and shows it in a confirmation alert that stays until dismissed and
 * then returns to listCreditFunctions.
 */
package evdetec.main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

final class QueryCreditThread extends Thread {
	private final MainClass mainClass;

	QueryCreditThread(MainClass mainclass) {
		mainClass = mainclass;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.getValue("QueryCredit"), mainClass.getValue("ExecutingRequest"),
					mainClass.listCreditFunctions, mainClass);
			int credit = mainClass.webService.getCredit(mainClass.username, mainClass.password);
			// The text is two localized parts around the number: for example, a credit of 150
			// gives CreditQueryResult1 + " 150 " + CreditQueryResult2.
			mainClass.lib.showAlert(mainClass.getValue("QueryCredit"),
					mainClass.getValue("CreditQueryResult1") + " " + String.valueOf(credit) + " "
							+ mainClass.getValue("CreditQueryResult2"), AlertType.CONFIRMATION, Alert.FOREVER,
					mainClass.listCreditFunctions);
		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.listCreditFunctions);
		}
	}
}
