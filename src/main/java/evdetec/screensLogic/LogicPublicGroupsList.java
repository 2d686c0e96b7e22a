/*
 * Downloads the public groups a user can subscribe to from the web service on a background thread,
 * storing them in vPublicGroups and showing them in the selection list, then turns the user's
 * checked rows into recipients. Both methods rely on list rows and vPublicGroups sharing one
 * order, so flag i of the list names vector element i. downloadPublicGroups must have filled
 * vPublicGroups before addSelectedGroupsToRecipients is called.
 */
package evdetec.screensLogic;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

import meldelix.CommonLibrary;

import evdetec.Business.PublicGroup;
import evdetec.main.MainClass;
import evdetec.webservice.ArrayOfString;
import evdetec.webservice.ServiceSoap_Stub;

public class LogicPublicGroupsList {

	ServiceSoap_Stub webService;
	Display display;

	MainClass mainClass;
	CommonLibrary lib;
	List listSelectPublicGroups;

	/** public groups to which the user can subscribe. */
	public Vector vPublicGroups;

	public LogicPublicGroupsList(MainClass mainClass, ServiceSoap_Stub webService) {
		this.mainClass = mainClass;
		this.webService = webService;
		this.display = Display.getDisplay(mainClass);
		lib = mainClass.getCommonLibraryObj();
	}

	/** Downloads all public groups into the selection list unless already downloaded. */
	public void downloadPublicGroups() {
		// Re-read from mainClass on every call, so the thread appends to whichever list mainClass
		// holds at that moment.
		listSelectPublicGroups = mainClass.listSelectPublicGroups;
		// A non-null vector means a download has already begun or finished, so the list is left as
		// it is.
		if (vPublicGroups != null) {

				return;
		}

		new Thread() {
			public void run() {
				try {
					// Assigned before the network call, so a second call made while this one is
					// still running returns early at the check above.
					vPublicGroups = new Vector(100);

					lib.showProgressAlert(getValue("PublicGroups"), getValue("DownloadingData"), listSelectPublicGroups,
							mainClass);
					
					ArrayOfString arrayOfString = webService.getPublicGroups(mainClass.username, mainClass.password);
					if (arrayOfString != null) {

						String[] arr = arrayOfString.getString();
						for (int i = 0; i < arr.length; i++) {
							PublicGroup group = new PublicGroup();

							String data = arr[i];
							group.groupName = getAttributeValue("GroupName", data);
							group.groupID = getAttributeValue("GroupID", data);
							group.activeSubscribers = getAttributeValue("ActiveSubscribers", data);
							// Each row shows the name plus the subscriber count, e.g. "News (12)".
							listSelectPublicGroups.append(group.groupName + " (" + group.activeSubscribers + ")", null);

							vPublicGroups.addElement(group);
						}
					}

					display.setCurrent(listSelectPublicGroups);
				} catch (Exception e) {
					// On any failure the vector is reset to null and the list is emptied, so the
					// next call downloads again from scratch.
					vPublicGroups = null;
					listSelectPublicGroups.deleteAll();
					mainClass.showRemoteException(e, listSelectPublicGroups);
				}
			}
		}.start();
	}

	

	/**
	 * Adds selected groups to recipients. Changes current display to
	 * <code>listRecipients</code>.
	 * 
	 * @param vRecipients
	 *            to add selected groups in.
	 * @param listSelectPublicGroups
	 *            of public groups to get selected items.
	 * @param listRecipients
	 */
	public void addSelectedGroupsToRecipients(Vector vRecipients, List listSelectPublicGroups, List listRecipients) {
		boolean[] arrB = new boolean[listSelectPublicGroups.size()];

		int numOfSelected = listSelectPublicGroups.getSelectedFlags(arrB);
		if (numOfSelected == 0) {
			display.setCurrent(listRecipients);
		}

		// There is no return when nothing is selected: the loop then adds nothing, and the
		// empty-result branch below sets listRecipients again.
		Vector vSelectedGroups = new Vector(numOfSelected);
		PublicGroup publicGroup;
		boolean emptyGroupIgnored = false;

		for (int i = 0; i < arrB.length; i++) {
			if (arrB[i]) {
				// Parses activeSubscribers; a value of zero skips the group, and non-numeric text
				// throws NumberFormatException.
				publicGroup = (PublicGroup) vPublicGroups.elementAt(i);

				// empty groups are ignored
				if (Integer.parseInt(publicGroup.activeSubscribers) == 0) {
					emptyGroupIgnored = true;
					// deselcet this group
					arrB[i] = false;
				} else {
					vSelectedGroups.addElement(publicGroup);
				}
			}
		}

		// if we ignored empty groups we must update the list either it should not stay with checkbox checked
		if (emptyGroupIgnored) {
			// Writes the cleared flags back so the skipped groups appear unchecked.
			listSelectPublicGroups.setSelectedFlags(arrB);
		}

		// Example: with two groups checked and one of them at "0", one group is added and a
		// warning alert stays up until dismissed before listRecipients is shown.
		if (vSelectedGroups.size() == 0) {
			if (emptyGroupIgnored) {
				lib.showErrorMsg(listSelectPublicGroups.getTitle(), getValue("CannotAddEmptyGroups"));
			} else {
				display.setCurrent(listRecipients);
			}
		} else {

			// add selected groups to recipients
			for (int i = 0; i < vSelectedGroups.size(); i++) {
				mainClass.addRecipient(vSelectedGroups.elementAt(i));
			}

			if (emptyGroupIgnored) {
				lib.showAlert(getValue("Attention"), getValue("EmptyGroupsIgnored"), AlertType.WARNING, Alert.FOREVER,
						listRecipients);
			} else {
				display.setCurrent(listRecipients);
			}
		}
	}

	String getAttributeValue(String attributeName, String container) {
		return mainClass.getAttributeValue(attributeName, container);
	}

	String getValue(String key) {
		return mainClass.getValue(key);
	}

}
