/*
 * Sends one message to a typed number, a contact, a private group and a public group. It then
 * checks the charge shown, the remaining credit and the stored message. The contact and the group
 * are set up directly on the portal before logging in.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

import evdetec.webservice.ServiceSoap_Stub;

public class NewMessageTest {

    @Test
    public void sendToNumberContactPrivateAndPublicGroup() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        ServiceSoap_Stub portal = new ServiceSoap_Stub();
        // An empty group list adds the contact without placing it in any group.
        portal.contactAddToMultiGroups("ahmad", "secret", "0551234567", "Sara", "");
        String group = portal.createPrivateGroup("ahmad", "secret", "Family", 1).getString()[0];
        // This assumes the group's first entry starts with the eight-character "GroupID=" key and
        // that its value ends at the first ';'.
        portal.contactAddToMultiGroups("ahmad", "secret", "0559876543", "Omar", group.substring(8, group.indexOf(';')));

        logIn("رسالة جديدة", "ahmad", "secret", false, "المستلمون");
        alert("أضف المستلمين");
        command("OK");
        addNumber("0501234567");

        command("جهات الاتصال");
        screen("جهات الاتصال");
        tick("Sara");
        command("موافق");
        screen("المستلمون");
        command("إضافة مجموعة خاصة");
        screen("المجموعات الخاصة");
        tick("Family");
        command("موافق");
        screen("المستلمون");
        command("إضافة مجموعة عامة");
        screen("المجموعات العامة");
        tick("أخبار الرياض");
        command("موافق");
        screen("المستلمون");
        // Each group row carries its member count, and rows keep the order in which they were
        // added.
        assertArrayEquals(new String[] {"0501234567", "Sara", "Family (1)", "أخبار الرياض (3)"},
                rows((javax.microedition.lcdui.List) current()));

        command("التالي");
        screen("خيارات الإرسال");
        command("التالي");
        screen("نص الرسالة");
        field(null, "Hello from the portal");
        command("إرسال");
        // Six recipients are charged: the number, the contact, one private-group member and three
        // public-group members.
        alert("سيخصم من رصيدك 6 رسالة");
        command("موافق");
        alert("تم إرسال طلبك بنجاح");
        screen("بوابة الرسائل");

        // Starting from 500, the six-message charge leaves 494.
        assertEquals(494, portal.getCredit("ahmad", "secret"));
        String[] sent = portal.getSentMessages("ahmad", "secret", 1, 20).getString();
        assertEquals("NumberOfRecord=1", sent[0]);
        assertTrue(sent[1], sent[1].contains("MessageBody=Hello from the portal;"));
        // "RealBusinessMessagesCount" confirms the portal also recorded the six charged messages.
        assertTrue(sent[1], sent[1].contains("RealBusinessMessagesCount=6;"));
    }
}
