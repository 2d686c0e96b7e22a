package evdetec.screensLogic;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import meldelix.CommonLibrary;

import evdetec.Business.Contact;
import evdetec.Business.PrivateGroup;
import evdetec.main.MainClass;
import evdetec.webservice.ArrayOfString;
import evdetec.webservice.ServiceSoap_Stub;

/**
 * Screen logic for the user's private groups and their members. vPrivateGroups and the group lists
 * are kept in the same order, so one index means the same group in each.
 */
public class LogicPrivateGroupsList {

	MainClass mainClass;
	ServiceSoap_Stub webService;
	Display display;
	CommonLibrary lib;

	/** contains all private groups of this user (local storage) */
	public Vector vPrivateGroups;

	public LogicPrivateGroupsList(MainClass mainClass, ServiceSoap_Stub webService) {
		this.mainClass = mainClass;
		this.webService = webService;
		this.display = Display.getDisplay(mainClass);
		lib = mainClass.getCommonLibraryObj();
	}

	/**
	 * Downloads all private groups of this user, fills them into vPrivateGroups
	 * (if vPrivateGroups is already filled, will not download). If
	 * addMemebersCount is true will fill the list with the groups names and
	 * members count
	 */
	public void downloadPrivateGroupsAndFillList(final List list, final boolean addMemebersCount) {
		// A cached vector means no download. The list is only refilled when it is empty, so
		// opening the screen again does not append every name a second time.
		if (vPrivateGroups != null) {
			if (list.size() == 0) {
				for (int i = 0; i < vPrivateGroups.size(); i++) {
					PrivateGroup group = (PrivateGroup) vPrivateGroups.elementAt(i);
					if (addMemebersCount) {
						// countContact is a string and is shown as it came from the server, e.g.
						// "Friends (3)".
						list.append(group.groupName + " (" + group.countContact + ")", null);
					} else {
						list.append(group.groupName, null);
					}
				}
			}
				return;
		}
		// The web service call blocks, so it runs on its own thread rather than in the UI event
		// thread.
		new Thread() {
			public void run() {
				try {
					// Groups are collected locally and published only after the loop. A failure
					// partway through leaves vPrivateGroups unset.
					Vector groups = new Vector(50);

					lib.showProgressAlert(getValue("PrivateGroups"), getValue("DownloadingData"), list, mainClass);
					ArrayOfString arrayOfString = webService.getPrivateGroups(mainClass.username, mainClass.password);

					// A null result publishes an empty vector, which counts as downloaded and is
					// not fetched again.
					if (arrayOfString != null) {
						String[] arr = arrayOfString.getString();
						for (int i = 0; i < arr.length; i++) {
							PrivateGroup group = new PrivateGroup();
							String data = arr[i];
							group.groupName = getAttributeValue("GroupName", data);
							group.groupID = getAttributeValue("GroupID", data);
							group.countContact = getAttributeValue("CountContact", data);

							group.groupCode = getAttributeValue("GroupCode", data);
							group.tagNameID = getAttributeValue("TagNameID", data);

							if (addMemebersCount) {
								list.append(group.groupName + " (" + group.countContact + ")", null);
							} else {
								list.append(group.groupName, null);
							}

							groups.addElement(group);
						}
					}
					// From here on the cache is filled and later calls only refill the list.
					vPrivateGroups = groups;

					display.setCurrent(list);
				} catch (Exception e) {
					// Resetting to null makes the next call download again. Clearing the list
					// drops any rows appended before the failure.
					vPrivateGroups = null;
					list.deleteAll();
					mainClass.showRemoteException(e, list);
				}
			}

		}.start();

	}

	/**
	 * Downloads contacts of the specified private group, fills them into
	 * <code>list</code> and into <code>privateGroup.vContactsOfGroup</code> (if
	 * already were downloaded will not download)
	 */
	public void downloadGroupContactsAndFillList(final PrivateGroup privateGroup, final List list) {
		// if privateGroup.vContactsOfGroup size is equal to the expected
		// contacts count we should not download again.
		if (privateGroup.vContactsOfGroup.size() == Integer.parseInt(privateGroup.countContact)) {
			// This only runs when the held contacts match the expected count, e.g. countContact
			// "3" and three contacts held. A group with count "0" and no contacts also takes this
			// path. A non-numeric countContact throws here, on the caller's thread.
			for (int i = 0; i < privateGroup.vContactsOfGroup.size(); i++) {
				list.append(((Contact) privateGroup.vContactsOfGroup.elementAt(i)).getDisplayName(), null);
		}
		display.setCurrent(list);
			return;
		}

		new Thread() {
			public void run() {
				Displayable currentDisplayable;

				// This is the screen to go back to if the download fails. A progress alert is
				// never used for that, so the list is chosen instead.
				if (!(display.getCurrent() instanceof Alert)) {
					currentDisplayable = display.getCurrent();
				} else {
					currentDisplayable = list;
				}
				try {
					lib.showProgressAlert(getValue("PrivateGroups"), getValue("DownloadingData"), list, mainClass);
					// The vector is cleared so it holds only this download.
					privateGroup.vContactsOfGroup.removeAllElements();
					loadGroupContactsFromWebToList(privateGroup, list);
					display.setCurrent(list);

				} catch (Exception e) {
					mainClass.showRemoteException(e, currentDisplayable);
				}
			}
		}.start();

	}

	/**
	 * Gets the contacts of this group from the webservice and fill them in a
	 * list (list may be not empty). the gotten data are appended to <code>list
	 * </code>.
	 * 
	 * @param privateGroup
	 *            the group of contacts to retrieve.
	 * @param list
	 *            to fill contacts in.
	 * @throws Exception
	 */
	final void loadGroupContactsFromWebToList(final PrivateGroup privateGroup, final List list) throws Exception {
		// The group id is sent as an int here, so groupID must be numeric.
		ArrayOfString arrayOfString = webService.getPrivateGroupContacts(mainClass.username, mainClass.password,
				Integer.parseInt(privateGroup.groupID));

		if (arrayOfString != null) {
			String[] arr = arrayOfString.getString();
			for (int i = 0; i < arr.length; i++) {
				Contact contact = new Contact();
				String data = arr[i];

				contact.contactID = getAttributeValue("ContactID", data);
				contact.name = getAttributeValue("Name", data);
				contact.msisdn = getAttributeValue("MSISDN", data);

				contact.contactPrivateGroupID = getAttributeValue("ContactPrivateGroupID", data);

				// **** we add the contact to the list of group contacts
				privateGroup.vContactsOfGroup.addElement(contact);

				// The vector and the list are appended in the same order. List index i is vector
				// element i, which removerContact relies on.
				list.append(contact.getDisplayName(), null);
			}
		}
	}

	/**
	 * Adds selected groups to recipients. Changes current display to
	 * <code>listRecipients</code>.
	 * 
	 * @param vRecipients
	 *            to add selected groups in.
	 * @param listSelectPrivateGroups
	 *            of private groups to get selected items.
	 * @param listRecipients
	 */
	public void addSelectedGroupsToRecipients(Vector vRecipients, List listSelectPrivateGroups, List listRecipients) {
		// One flag per list row. Flag i refers to vPrivateGroups element i.
		boolean[] arrB = new boolean[listSelectPrivateGroups.size()];

		int numOfSelected = listSelectPrivateGroups.getSelectedFlags(arrB);
		if (numOfSelected == 0) {
			display.setCurrent(listRecipients);
		}

		Vector vSelectedGroups = new Vector(numOfSelected);
		PrivateGroup privateGroup;
		boolean emptyGroupIgnored = false;

		for (int i = 0; i < arrB.length; i++) {
			if (arrB[i]) {
				privateGroup = (PrivateGroup) vPrivateGroups.elementAt(i);

				// empty groups are ignored
				if (Integer.parseInt(privateGroup.countContact) == 0) {
					// Groups with a member count of 0 are never added as recipients.
					emptyGroupIgnored = true;
					// deselcet this group
					arrB[i] = false;
				} else {
					vSelectedGroups.addElement(privateGroup);
				}
			}
		}

		// if we ignored empty groups we must update the list either it should
		// not stay with checkbox checked
		if (emptyGroupIgnored) {
			// The flags no longer mark empty groups, so writing them back unchecks those rows.
			listSelectPrivateGroups.setSelectedFlags(arrB);
		}

		// Nothing usable was chosen. If only empty groups were chosen, the user stays on the
		// selection list with an error. Otherwise the user goes back to the recipients.
		if (vSelectedGroups.size() == 0) {
			if (emptyGroupIgnored) {
				lib.showErrorMsg(listSelectPrivateGroups.getTitle(), getValue("CannotAddEmptyGroups"));
			} else {
				display.setCurrent(listRecipients);
			}
		} else {

			// add selected groups to recipients
			for (int i = 0; i < vSelectedGroups.size(); i++) {
				// The PrivateGroup object itself is passed as the recipient.
				mainClass.addRecipient(vSelectedGroups.elementAt(i));
			}

			if (emptyGroupIgnored) {
				// A FOREVER alert stays until the user dismisses it, then listRecipients is shown.
				lib.showAlert(getValue("Attention"), getValue("EmptyGroupsIgnored"), AlertType.WARNING, Alert.FOREVER,
						listRecipients);
			} else {
				display.setCurrent(listRecipients);
			}
		}
	}

	/**
	 * Deletes the specified private group from the server by calling
	 * webService.deletePrivateGroup. after deletion alert will be shown.
	 * current Displayble will be set to <code>mainClass.listPrivateGroups</code>
	 * . If execution failed alert with appropriate message will be shown.
	 */
	public void deletePrivateGroup(final PrivateGroup privateGroup) {
		final List list = mainClass.listPrivateGroups;
		new Thread() {
			public void run() {
				try {
					lib.showProgressAlert(getValue("PrivateGroups"), getValue("DeletingGroup"), list, mainClass);

					boolean deleted = webService.deletePrivateGroup(mainClass.username, mainClass.password,
							privateGroup.groupID);
					if (deleted) {
						// Local data changes only after the server confirms the delete.
						onGroupDeleted(privateGroup);

						lib.showAlert(getValue("PrivateGroups"), getValue("GroupHasBeenDeleted"),
								AlertType.CONFIRMATION, 2000, list);
					} else {
						lib.showAlert(getValue("PrivateGroups"), getValue("DeletingGroupFailed"), AlertType.ERROR,
								Alert.FOREVER, list);
					}
				} catch (Exception e) {
					mainClass.showRemoteException(e, list);
				}
			}
		}.start();
	}

	/**
	 * Removes the selected contact from the specified private group. if
	 * execution was successful alert message will be shown and the list will be
	 * updated. (The group details are refreshed by
	 * <code>mainClass.fillFrmPrivateGroupDetails()</code>) if failed appropriate
	 * error message will be shown.
	 * 
	 * @param privateGroup
	 * 
	 * @param listPrivateGroupContacts
	 *            where the user selects contact.
	 */
	public void removerContact(final PrivateGroup privateGroup, final List listPrivateGroupContacts) {

		new Thread() {
			public void run() {
				try {
					// The selected row is also the vector index because both share the same order.
					final Contact contact = (Contact) privateGroup.vContactsOfGroup.elementAt(listPrivateGroupContacts
							.getSelectedIndex());

					lib.showProgressAlert(getValue("RemoveMember"), getValue("ExecutingRequest"),
							listPrivateGroupContacts, mainClass);

					boolean deleted = webService.deleteContactPrivateGroup(mainClass.username, mainClass.password,
							contact.contactPrivateGroupID);

					if (deleted) {
						// The vector and countContact are updated together. That keeps the count
						// check in downloadGroupContactsAndFillList true for the cached contacts.
						privateGroup.vContactsOfGroup.removeElement(contact);
						privateGroup.countContact = String.valueOf((privateGroup.vContactsOfGroup.size()));
						// update UI
						mainClass.fillFrmPrivateGroupDetails(privateGroup);

						// delete from list
						listPrivateGroupContacts.delete(listPrivateGroupContacts.getSelectedIndex());

						// CONFIRMATION alerts close after 2000 ms. Failure alerts stay until
						// dismissed.
						lib.showAlert(getValue("RemoveMember"), getValue("ExecutingRequestSucceeded"),
								AlertType.CONFIRMATION, 2000, listPrivateGroupContacts);
					} else {
						lib.showAlert(getValue("RemoveMember"), getValue("ExecutingRequestFailed"), AlertType.ERROR,
								Alert.FOREVER, listPrivateGroupContacts);
					}
				} catch (Exception e) {
					mainClass.showRemoteException(e, listPrivateGroupContacts);
				}
			}
		}.start();
	}

	/**
	 * Adds an already existing contact to this private group by using
	 * webService.ContactAddToMultiGroups.
	 * 
	 * @param listPrivateGroupContacts
	 *            to re-fill it with updated members.
	 */
	public void AddExistingContact(final PrivateGroup privateGroup, final Contact contact,
			final List listPrivateGroupContacts) {
		new Thread() {
			public void run() {
				try {
					lib.showProgressAlert(getValue("AddMemberFormContacts"), getValue("ExecutingRequest"),
							listPrivateGroupContacts, mainClass);
					int contactID = webService.contactAddToMultiGroups(mainClass.username, mainClass.password,
							contact.msisdn, contact.name, privateGroup.groupID);

					// A positive contact id means success. Zero or a negative value is treated as
					// failure.
					if (contactID > 0) {
						// we clear the vector + list and reload them
						privateGroup.vContactsOfGroup.removeAllElements();
						// The vector and list are cleared together before the reload, so they stay
						// the same length and order.
						listPrivateGroupContacts.deleteAll();
						loadGroupContactsFromWebToList(privateGroup, listPrivateGroupContacts);

						// The count comes from what was actually reloaded, not from the previous
						// count plus one.
						privateGroup.countContact = String.valueOf((privateGroup.vContactsOfGroup.size()));
						// update UI
						mainClass.fillFrmPrivateGroupDetails(privateGroup);

						lib.showAlert(getValue("AddMemberFormContacts"), getValue("ExecutingRequestSucceeded"),
								AlertType.CONFIRMATION, 2000, listPrivateGroupContacts);
					} else {
						lib.showAlert(getValue("AddMemberFormContacts"), getValue("ExecutingRequestFailed"),
								AlertType.ERROR, Alert.FOREVER, listPrivateGroupContacts);
					}
				} catch (Exception e) {
					mainClass.showRemoteException(e, listPrivateGroupContacts);
				}
			}

		}.start();
	}

	/**
	 * Adds <code>msisdn</code> to <code>privateGroup</code>. Also refill the
	 * list of group contacts. If execution was successful alerts will be shown.
	 * if failed appropriate error message will be shown.
	 */
	public void AddNewContactToGroup(final PrivateGroup privateGroup, final String msisdn, final String contactName,
			final List listPrivateGroupContacts, final Form frmEditContact) {

		new Thread() {
			public void run() {
				try {
					lib.showProgressAlert(getValue("AddNewContactToGroup"), getValue("ExecutingRequest"),
							frmEditContact, mainClass);
					int contactID = webService.contactAddToMultiGroups(mainClass.username, mainClass.password, msisdn,
							CommonLibrary.urlEncode(contactName), privateGroup.groupID);

					if (contactID > 0) {
						// we clear the vector + list and reload them
						privateGroup.vContactsOfGroup.removeAllElements();
						listPrivateGroupContacts.deleteAll();
						loadGroupContactsFromWebToList(privateGroup, listPrivateGroupContacts);

						privateGroup.countContact = String.valueOf((privateGroup.vContactsOfGroup.size()));
						// update UI
						mainClass.fillFrmPrivateGroupDetails(privateGroup);

						// if we had downloaded all contacts rather than to
						// reload all contacts (slow operation) we add this one
						// contact to the contacts pool.
						if (mainClass.logicContactsList != null) {
							// The id returned by the server becomes the new contact's id in the
							// contacts pool.
							Contact contact = new Contact();
							contact.contactID = String.valueOf(contactID);
							contact.name = contactName;
							contact.msisdn = msisdn;
							mainClass.logicContactsList.onNewContactAdded(contact);
						}

						lib.showAlert(getValue("AddNewContactToGroup"), getValue("ExecutingRequestSucceeded"),
								AlertType.CONFIRMATION, 2000, listPrivateGroupContacts);
					} else {
						// On failure the user returns to the edit form rather than the contacts
						// list.
						lib.showAlert(getValue("AddNewContactToGroup"), getValue("ExecutingRequestFailed"),
								AlertType.ERROR, Alert.FOREVER, frmEditContact);
					}
				} catch (Exception e) {
					mainClass.showRemoteException(e, frmEditContact);
				}
			}
		}.start();
	}

	/**
	 * Removes the deleted private group from the list of groups (local list).
	 */
	void onGroupDeleted(PrivateGroup privateGroup) {
		// The vector position is reused for both lists, which relies on their shared order. Lists
		// that were never filled are left alone.
		int index = vPrivateGroups.indexOf(privateGroup);
		vPrivateGroups.removeElementAt(index);

		if (mainClass.listSelectPrivateGroups != null && mainClass.listSelectPrivateGroups.size() != 0)
			mainClass.listSelectPrivateGroups.delete(index);

		if (mainClass.listPrivateGroups != null && mainClass.listPrivateGroups.size() != 0)
			mainClass.listPrivateGroups.delete(index);
	}

	/** updates the edited group in the vector and in both lists */
	public void onGroupEdited(int atIndex, String newGroupName, String newTagNameID) {
		// atIndex must be valid for the vector and for any list that exists.
		PrivateGroup privateGroup = (PrivateGroup) vPrivateGroups.elementAt(atIndex);
		privateGroup.groupName = newGroupName;
		privateGroup.tagNameID = newTagNameID;
		if (mainClass.listSelectPrivateGroups != null)
			mainClass.listSelectPrivateGroups.set(atIndex, newGroupName, null);
		
		if (mainClass.listPrivateGroups != null)
			mainClass.listPrivateGroups.set(atIndex, newGroupName, null);
		
	}

	/**
	 * This is called when a group is added. we add it to the vector and the
	 * lists.
	 * 
	 * @param privateGroup
	 */
	public void onGroupAdd(PrivateGroup privateGroup) {

		// Groups must already be downloaded. A null vPrivateGroups throws here.
		vPrivateGroups.addElement(privateGroup);
		if (mainClass.listSelectPrivateGroups != null) {
			mainClass.listSelectPrivateGroups.append(privateGroup.groupName, null);
			// The new group is the last element, so size() - 1 is its row, provided the list holds
			// one row per group.
			mainClass.listSelectPrivateGroups.setSelectedIndex(vPrivateGroups.size() - 1, true);
		}

		if (mainClass.listPrivateGroups != null) {
			mainClass.listPrivateGroups.append(privateGroup.groupName, null);
			mainClass.listPrivateGroups.setSelectedIndex(vPrivateGroups.size() - 1, true);
		}
	}

	String getAttributeValue(String attributeName, String container) {
		return mainClass.getAttributeValue(attributeName, container);
	}

	String getValue(String key) {
		return mainClass.getValue(key);
	}
}
