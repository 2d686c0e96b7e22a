/*
 * Renames a private group and changes its tag name through the web service on a background thread,
 * using the same edit form, choice group and vTagNames lookup as the create path. On success it
 * shows a two-second confirmation that leads to listPrivateGroups and updates the local entry; on
 * failure the error alert stays on the edit form.
 */
package evdetec.main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import meldelix.CommonLibrary;

import evdetec.Business.PrivateGroup;
import evdetec.Business.TagName;

final class EditPrivateGroupThread extends Thread {
	private final MainClass mainClass;
	private final PrivateGroup privateGroup;
	private final String groupName;

	EditPrivateGroupThread(MainClass mainclass, PrivateGroup privategroup, String s) {
		mainClass = mainclass;
		privateGroup = privategroup;
		groupName = s;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.frmEditPrivateGroup.getTitle(),
					mainClass.getValue("EditingGroup"), mainClass.frmEditPrivateGroup, mainClass);
			String tagNameID = ((TagName) mainClass.vTagNames
					.elementAt(mainClass.cgPrivateGroupSendingAddress.getSelectedIndex())).tagNameID;
			// groupID is stored as a string and parsed here; a non-numeric ID throws
			// NumberFormatException, which the catch handles.
			boolean edited = mainClass.webService.editPrivateGroup(mainClass.username, mainClass.password,
					Integer.parseInt(privateGroup.groupID), CommonLibrary.urlEncode(groupName),
					Integer.parseInt(tagNameID));
			if (edited) {
				mainClass.lib.showAlert(mainClass.frmEditPrivateGroup.getTitle(),
						mainClass.getValue("EditingGroupSucceeded"), AlertType.CONFIRMATION, 2000,
						mainClass.listPrivateGroups);
				// The edited row is found from the list's current selection, so that selection
				// must still point at the group being edited.
				mainClass.logicPrivateGroupsList.onGroupEdited(mainClass.listPrivateGroups.getSelectedIndex(),
						groupName, tagNameID);
			} else {
				mainClass.lib.showAlert(mainClass.frmEditPrivateGroup.getTitle(),
						mainClass.getValue("EditingGroupFailed"), AlertType.ERROR, Alert.FOREVER,
						mainClass.frmEditPrivateGroup);
			}
		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.frmEditPrivateGroup);
		}

	}
}
