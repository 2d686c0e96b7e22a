/*
 * Requests a bill for the package selected in listPackagesToPurchase, then shows its number with
 * payment instructions in an info form that leads back to listCreditFunctions.
 */
package evdetec.main;

import evdetec.Business.MessagesPackage;

final class PurchasePackageThread extends Thread {
	private final MainClass mainClass;

	PurchasePackageThread(MainClass mainclass) {
		mainClass = mainclass;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.getValue("PurchaseCredit"),
					mainClass.getValue("ExecutingRequest"), mainClass.frmPackageDetails, mainClass);
			// QueryPackagesToPurchaseThread appends list rows and vPackagesToPurchase entries in
			// the same order, so the selected row index picks the matching package.
			MessagesPackage selectedPackage = mainClass.vPackagesToPurchase
					.elementAt(mainClass.listPackagesToPurchase.getSelectedIndex());

			String billNumber = mainClass.webService.getSmartCashBill(mainClass.username, mainClass.password,
					Integer.parseInt(selectedPackage.PackageID));

			String Info = mainClass.getValue("BillNum") + ": " + billNumber + "\n"
					+ mainClass.getValue("HowToPayBill");
			mainClass.showInfoFrm(mainClass.getValue("BillDetails"), Info, mainClass.listCreditFunctions);

		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.frmPackageDetails);
		}

	}
}
