package evdetec.screensLogic;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import meldelix.CommonLibrary;

import evdetec.Business.Contact;
import evdetec.main.MainClass;
import evdetec.webservice.ArrayOfString;
import evdetec.webservice.ServiceSoap_Stub;

public class LogicContatcsList
{
	ServiceSoap_Stub webService;
	Display display;
	CommonLibrary lib;
	MainClass mainClass;
	public Vector vContacts;

	/**
	 * This is only the initial capacity; the Vector grows beyond it.
	 */
	static final int CONTACTS_COUNT_MAX = 100;


	public LogicContatcsList(final MainClass mainClassIn, ServiceSoap_Stub webServiceIn)
	{
		mainClass = mainClassIn;
		webService = webServiceIn;
		display = Display.getDisplay(mainClass);

		// helper object for alerts and encoding
		lib = mainClass.getCommonLibraryObj();
	}



	public void downloadContactsAndFillList(final List list)
	{
		// Contacts are downloaded once; afterwards a list is filled from the cached vector, and
		// only if it is still empty.
		if (vContacts != null)
		{
			// The list was empty but contacts are already downloaded
			if (list.size() == 0)
			{
				for (int i=0; i<vContacts.size(); i++)
				{
					Contact contact = (Contact) vContacts.elementAt(i);
					list.append(contact.getDisplayName(), null);
				}
			}

			return;
		}

		// the thread used to avoid the blocking of other operations in the application
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					// vContacts is set before the download so later calls take the cached path
					// above instead of starting another download.
					vContacts = new Vector(LogicContatcsList.CONTACTS_COUNT_MAX);

					lib.showProgressAlert(getValue("Contacts"), getValue("DownloadingData"), list, mainClass);

					//run the webService Function
					ArrayOfString result  = webService.getContacts(mainClass.username,mainClass.password);

					//handle the Web service Result for show it in list
					if(result != null)
					{
						String resArrayString [] = result.getString();
						for (int i=0; i<resArrayString.length; i++)
						{
							Contact contact = new Contact();
							String data = resArrayString[i]; //parsing string from web service result

							contact.name = getAttributeValue("Name", data);
							contact.contactID = getAttributeValue("ContactID", data);

							contact.msisdn = getAttributeValue("MSISDN", data);

							// show the display name instead of the raw result string
							list.append(contact.getDisplayName(), null);

							vContacts.addElement(contact);
						}
					}

					// show the list after adding the values
					display.setCurrent(list);
				}
				catch(Exception e)
				{
					// Resetting to null makes the next call download again, and clearing the list
					// drops rows appended before the failure.
					vContacts = null;
					list.deleteAll();

					mainClass.showRemoteException(e, list);
				}
			}
		};

		t.start();
	}


	public void AddNewContact(final String msisdn, final String contactName , final List listContacts, final Form frmEditContact)
	{
		// the thread used to avoid the blocking of other operations in the application
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					lib.showProgressAlert(getValue("NewContact"), getValue("ExecutingRequest"), frmEditContact, mainClass);

					//run the webService Function
					int contactID = webService.contactAddToMultiGroups(mainClass.username,mainClass.password,msisdn,CommonLibrary.urlEncode(contactName),"");

					//handle the Web service Result.
					if(contactID > 0)
					{
						Contact contact = new Contact();

						contact.contactID = String.valueOf(contactID);

						// The name is URL-encoded only for the request and is kept unencoded here.
						contact.name      = contactName;
						contact.msisdn    = msisdn;

						onNewContactAdded(contact);

						// Show a message to the user
						lib.showAlert(getValue("NewContact"), getValue("ExecutingRequestSucceeded"), AlertType.CONFIRMATION, 2000, listContacts);
					}
					else
					{
						// On failure the alert stays until dismissed and returns to the form so
						// the input can be corrected.
						lib.showAlert(getValue("NewContact"), getValue("ExecutingRequestFailed"), AlertType.ERROR, Alert.FOREVER, frmEditContact);
					}
				}
				catch(Exception e)
				{
					mainClass.showRemoteException(e, frmEditContact);
				}
			}
		};

		t.start();
	}

	public void deleteContact(final List listContacts)
	{
		// the thread used to avoid the blocking of other operations in the application
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					lib.showProgressAlert(getValue("Delete"), getValue("ExecutingRequest"), listContacts, mainClass);

					// getSelectedIndex gives -1 when nothing is selected, so elementAt throws and
					// the catch below reports it.
					int index = listContacts.getSelectedIndex();
					Contact contact = (Contact) vContacts.elementAt(index);

					//run the webService Function
					boolean deleted = webService.deleteContact(mainClass.username, mainClass.password, contact.contactID);

					//handle the Web service Result
					if(deleted)
					{
						onContactDeleted(index);

						// The deleted contact may belong to private groups
						if (mainClass.logicPrivateGroupsList != null &&

							mainClass.logicPrivateGroupsList.vPrivateGroups != null)
						{
							// Clear the cached private groups so they are downloaded
							// again from the server when needed
							mainClass.logicPrivateGroupsList.vPrivateGroups = null;
						}

						// Show a message to the user
						lib.showAlert(getValue("Delete"), getValue("ExecutingRequestSucceeded"), AlertType.CONFIRMATION, 2000, listContacts);
					}
					else
					{
						lib.showAlert(getValue("Delete"), getValue("ExecutingRequestFailed"), AlertType.ERROR, Alert.FOREVER, listContacts);
					}
				}
				catch(Exception e)
				{
					mainClass.showRemoteException(e, listContacts);
				}
			}
		};

		t.start();
	}


	public void onNewContactAdded(Contact contact)
	{
		vContacts.addElement(contact);

		if (mainClass.listSelectContacts != null)
		{
			mainClass.listSelectContacts.append(contact.name, null);
		}

		if (mainClass.listContactsToAddToGroup != null)
		{
			mainClass.listContactsToAddToGroup.append(contact.name, null);
		}

		if (mainClass.listContacts != null)
		{
			mainClass.listContacts.append(contact.name, null);

			// We will make it selected
			mainClass.listContacts.setSelectedIndex(vContacts.size()-1,true);
		}
	}

	public void onContactDeleted(int index)
	{
		// vContacts and the three lists hold the same contacts at the same indexes, so every
		// removal must hit all of them with the same index to keep them aligned.
		vContacts.removeElementAt(index);

		if (mainClass.listSelectContacts != null)
		{
			mainClass.listSelectContacts.delete(index);
		}

		if (mainClass.listContactsToAddToGroup != null)
		{
			mainClass.listContactsToAddToGroup.delete(index);
		}

		if (mainClass.listContacts != null)
		{
			mainClass.listContacts.delete(index);
		}
	}


	/**
	 * @return the selected contacts in the list,
	 * or null if no contact is selected
	 */
	public Contact[] getSelectedContacts()
	{
		List listSelectContacts = mainClass.listSelectContacts;

		// getSelectedFlags needs an array as long as the list; listSelectContacts must already
		// exist.
		boolean [] arrB = new boolean[listSelectContacts.size()];

		int numOfSelected = listSelectContacts.getSelectedFlags(arrB);

		if (numOfSelected == 0)
		{
			// Callers get null, not an empty array, when nothing is selected.
			return null;
		}

		Contact [] arrSelected = new Contact[numOfSelected];

		int counter = 0;

		for (int i=0; i<arrB.length; i++)
		{
			if (arrB[i])
			{
				// This works only because row i of listSelectContacts and element i of vContacts
				// are the same contact.
				arrSelected[counter] = (Contact)vContacts.elementAt(i);

				++counter;
			}
		}

		return arrSelected;
	}


	/*
		Use functions in the main class to simplify the coding
	 */

	String getAttributeValue(String attributeName, String container)
	{
		return mainClass.getAttributeValue(attributeName, container);
	}

	String getValue(String key)
	{
		return mainClass.getValue(key);
	}
}
