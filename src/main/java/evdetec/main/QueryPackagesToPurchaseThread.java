/*
 * Loads the packages available for purchase and fills both vPackagesToPurchase and the list screen
 * from them, with one package per row in the same order, then shows that list.
 */
package evdetec.main;

import java.util.Vector;

import evdetec.Business.MessagesPackage;
import evdetec.webservice.ArrayOfString;

final class QueryPackagesToPurchaseThread extends Thread {
	private final MainClass mainClass;

	QueryPackagesToPurchaseThread(MainClass mainclass) {
		mainClass = mainclass;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.appName, mainClass.getValue("ExecutingRequest"),
					mainClass.listCreditFunctions, mainClass);
			ArrayOfString arrayOfString = mainClass.webService.getSmartCashPakages(mainClass.username,
					mainClass.password);

			if (arrayOfString != null) {
				// The return value is discarded; listPackagesToPurchase is appended to directly
				// below, so this call must leave that field set.
				mainClass.get_listPackagesToPurchase();

				String[] arr = arrayOfString.getString();
				// A new Vector replaces the previous one on each query; 10 is only its initial
				// capacity.
				mainClass.vPackagesToPurchase = new Vector<MessagesPackage>(10);
				for (int i = 0; i < arr.length; i++) {
					String data = arr[i];

					MessagesPackage messagePackage = new MessagesPackage();
					messagePackage.Credit = mainClass.getAttributeValue("Credit", data);
					messagePackage.Description = mainClass.getAttributeValue("Description", data);
					messagePackage.MessageValue = mainClass.getAttributeValue("MessageValue", data);
					messagePackage.PackageID = mainClass.getAttributeValue("PackageID", data);
					messagePackage.Value = mainClass.getAttributeValue("Value", data);

					mainClass.vPackagesToPurchase.addElement(messagePackage);
					mainClass.listPackagesToPurchase.append(messagePackage.Description, null);
				}
			}
			// This runs even when the reply is null, in which case the list is shown without new
			// rows.
			mainClass.display.setCurrent(mainClass.get_listPackagesToPurchase());
		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.listCreditFunctions);
		}
	}

}
