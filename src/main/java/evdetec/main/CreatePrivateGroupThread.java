/*
 * Creates a private group through the web service on a background thread. The run method shows a
 * progress alert over the edit form, then sends the URL-encoded name and the selected tag name ID.
 * It builds a PrivateGroup from attributes of the first returned string and hands it to
 * logicPrivateGroupsList.onGroupAdd. A null reply or any exception leaves the user on the edit
 * form.
 */
package evdetec.main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

import meldelix.CommonLibrary;

import evdetec.Business.PrivateGroup;
import evdetec.Business.TagName;
import evdetec.webservice.ArrayOfString;

final class CreatePrivateGroupThread extends Thread {
	private final MainClass mainClass;
	private final String groupName;

	CreatePrivateGroupThread(MainClass mainclass, String s) {
		mainClass = mainclass;
		groupName = s;
	}

	public void run() {
		try {
			mainClass.lib.showProgressAlert(mainClass.frmEditPrivateGroup.getTitle(),
					mainClass.getValue("CreatingNewGroup"), mainClass.frmEditPrivateGroup, mainClass);
			// The choice group's selected index is used as a position in vTagNames, so both must
			// hold the tag names in the same order.
			String tagNameID = ((TagName) mainClass.vTagNames
					.elementAt(mainClass.cgPrivateGroupSendingAddress.getSelectedIndex())).tagNameID;
			ArrayOfString arrayOfString = mainClass.webService.createPrivateGroup(mainClass.username,
					mainClass.password, CommonLibrary.urlEncode(groupName), Integer.parseInt(tagNameID));
			if (arrayOfString != null) {
				// Only the first element is read; an empty array throws here and the catch below
				// handles it.
				String data = arrayOfString.getString()[0];

				PrivateGroup group = new PrivateGroup();
				group.groupName = mainClass.getAttributeValue("GroupName", data);
				group.groupID = mainClass.getAttributeValue("GroupID", data);
				group.countContact = mainClass.getAttributeValue("CountContact", data);
				group.groupCode = mainClass.getAttributeValue("GroupCode", data);
				group.tagNameID = mainClass.getAttributeValue("TagNameID", data);
				mainClass.logicPrivateGroupsList.onGroupAdd(group);
				mainClass.lib.showAlert(mainClass.frmEditPrivateGroup.getTitle(),
						mainClass.getValue("CreatingNewGroupSucceeded"), AlertType.CONFIRMATION, 2000,
						mainClass.listPrivateGroups);
			} else {
				mainClass.lib.showAlert(mainClass.frmEditPrivateGroup.getTitle(),
						mainClass.getValue("CreatingNewGroupFailed"), AlertType.ERROR, Alert.FOREVER,
						mainClass.frmEditPrivateGroup);
			}
		} catch (Exception ex) {
			mainClass.showRemoteException(ex, mainClass.frmEditPrivateGroup);
		}

	}
}
