/*
 * Covers private groups from creation to deletion. A group gets a sending address, is renamed,
 * gains members from a new contact and from existing contacts, loses one, and is used to start a
 * message. A second test adds a member on the portal while the app is already logged in. It then
 * checks that the member list shows that member and stays consistent when reopened, and that
 * removing a member updates the count on the details form.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.List;

import org.junit.Test;

import evdetec.webservice.ServiceSoap_Stub;

public class PrivateGroupsTest {

    @Test
    public void newEditMembersSendToAndDelete() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        ServiceSoap_Stub portal = new ServiceSoap_Stub();
        // The contact is placed in no group, so it is offered later when members are added from
        // contacts.
        portal.contactAddToMultiGroups("ahmad", "secret", "0551234567", "Sara", "");
        logIn("المجموعات الخاصة", "ahmad", "secret", false, "المجموعات الخاصة");

        command("مجموعة جديدة");
        screen("مجموعة جديدة");
        field("اسم المجموعة", "Family");
        // Index 1 picks the first real sending address rather than the default entry.
        choose("عنوان الإرسال", 1);
        command("موافق");
        alert("تم إنشاء المجموعة بنجاح");
        // The same group List object is checked after the rename and the delete, so those actions
        // must update it in place.
        List groups = screen("المجموعات الخاصة");
        select("Family");
        screen("تفاصيل المجموعة");
        // The details form shows the sending address chosen above by its tag name.
        assertEquals("AcmeStore", text("عنوان الإرسال"));

        command("تعديل المجموعة");
        screen("تعديل المجموعة");
        field("اسم المجموعة", "Family and friends");
        command("موافق");
        alert("تم تعديل المجموعة بنجاح");
        screen("المجموعات الخاصة");
        assertArrayEquals(new String[] {"Family and friends"}, rows(groups));

        select("Family and friends");
        screen("تفاصيل المجموعة");
        // The members entry is a hyperlink item, so it is opened through its default command
        // rather than a screen command.
        link("أعضاء المجموعة");
        screen("أعضاء المجموعة");
        command("إضافة جهة اتصال جديدة");
        // The new-contact form has an empty title.
        screen("");
        field("الاسم", "Omar");
        field("رقم الجوال", "0559876543");
        command("موافق");
        alert("تم تنفيذ الطلب بنجاح");
        screen("أعضاء المجموعة");
        command("إضافة عضو من جهات الاتصال");
        screen("جهات الاتصال");
        tick("Sara");
        command("موافق");
        alert("تم تنفيذ الطلب بنجاح");
        List members = screen("أعضاء المجموعة");
        // The newly created contact comes first, followed by the one added from contacts.
        assertArrayEquals(new String[] {"Omar", "Sara"}, rows(members));
        // Row 0 is selected so that the remove command acts on the first member.
        members.setSelectedIndex(0, true);
        command("إزالة العضو");
        alert("تم تنفيذ الطلب بنجاح");
        screen("أعضاء المجموعة");
        assertArrayEquals(new String[] {"Sara"}, rows(members));

        select("Sara");
        screen("ContactInfo");
        command("إرسال رسالة");
        screen("خيارات الإرسال");
        command("رجوع");
        assertArrayEquals(new String[] {"Sara"}, rows((List) screen("المستلمون")));
        command("رجوع");
        screen("بوابة الرسائل");

        select("المجموعات الخاصة");
        screen("المجموعات الخاصة");
        // Sending from the group list uses the selected group as the recipients.
        command("إرسال رسالة");
        screen("خيارات الإرسال");
        // The send options take the group's sending address, index 1, as their preselected entry.
        assertEquals(1, ((ChoiceGroup) item("عنوان الإرسال")).getSelectedIndex());
        command("رجوع");
        assertArrayEquals(new String[] {"Family and friends (1)"}, rows((List) screen("المستلمون")));
        command("رجوع");
        screen("بوابة الرسائل");

        select("المجموعات الخاصة");
        screen("المجموعات الخاصة");
        command("حذف");
        alert("هل تريد حذف المجموعة");
        command("نعم");
        alert("تم حذف المجموعة");
        screen("المجموعات الخاصة");
        assertEquals(0, groups.size());
        // The portal answers null once the user has no private groups.
        assertNull(portal.getPrivateGroups("ahmad", "secret"));
    }

    @Test
    public void membersOpenedAgainAfterAnotherClientAddedOne() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        ServiceSoap_Stub portal = new ServiceSoap_Stub();
        String group = portal.createPrivateGroup("ahmad", "secret", "Friends", 1).getString()[0];
        // The group id is found by its key here rather than by a fixed offset.
        String groupID = group.substring(group.indexOf("GroupID=") + 8, group.indexOf(';'));
        portal.contactAddToMultiGroups("ahmad", "secret", "0551234567", "Sara", groupID);
        logIn("المجموعات الخاصة", "ahmad", "secret", false, "المجموعات الخاصة");
        // This member is added on the portal after login but before the group is opened, so the
        // app has to fetch the members when the list is shown.
        portal.contactAddToMultiGroups("ahmad", "secret", "0559876543", "Omar", groupID);

        select("Friends");
        screen("تفاصيل المجموعة");
        // The list is opened twice and must show exactly the two members each time, so reopening
        // neither drops nor repeats rows.
        for (int opened = 0; opened < 2; opened++) {
            link("أعضاء المجموعة");
            assertArrayEquals(new String[] {"Sara", "Omar"}, rows((List) screen("أعضاء المجموعة")));
            command("رجوع");
            screen("تفاصيل المجموعة");
        }
        link("أعضاء المجموعة");
        ((List) screen("أعضاء المجموعة")).setSelectedIndex(1, true);
        command("إزالة العضو");
        alert("تم تنفيذ الطلب بنجاح");
        screen("أعضاء المجموعة");
        command("رجوع");
        screen("تفاصيل المجموعة");
        // The details form's member count drops to one after the removal.
        assertEquals("(1)", text("أعضاء المجموعة"));
    }
}
