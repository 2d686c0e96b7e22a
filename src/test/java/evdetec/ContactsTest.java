/*
 * Drives the contacts screens end to end for one logged-in user through the emulated phone. A new
 * contact is first refused for a bad mobile number and then saved. It is opened, used to start a
 * message, and deleted. The portal is then asked directly whether any contacts remain.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;

import org.junit.Test;

import evdetec.webservice.ServiceSoap_Stub;

public class ContactsTest {

    @Test
    public void newWithValidationInfoSendToAndDelete() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        logIn("جهات الاتصال", "ahmad", "secret", false, "جهات الاتصال");

        command("جهة اتصال جديدة");
        screen("");
        field("الاسم", "Sara");
        field("رقم الجوال", "12345");
        command("موافق");
        // A five-digit number fails the mobile-number check, so the form is reshown for correction
        // instead of being saved.
        alert("رقم الجوال غير صحيح");
        command("OK");
        screen("");
        field("رقم الجوال", "0551234567");
        command("موافق");
        alert("تم تنفيذ الطلب بنجاح");
        // This List object is kept and checked again after the deletion, so the app must empty the
        // list it shows rather than swap in a new screen.
        List contacts = screen("جهات الاتصال");
        assertArrayEquals(new String[] {"Sara"}, rows(contacts));

        select("Sara");
        screen("ContactInfo");
        assertEquals("0551234567", text("رقم الجوال"));
        command("إرسال رسالة");
        screen("خيارات الإرسال");
        // Backing out of the send options lands on the recipients screen, which already holds the
        // chosen contact.
        command("رجوع");
        assertArrayEquals(new String[] {"Sara"}, rows((List) screen("المستلمون")));
        command("رجوع");
        screen("بوابة الرسائل");
        select("جهات الاتصال");
        screen("جهات الاتصال");

        command("حذف");
        alert("هل تريد حذف جهة الاتصال");
        command("موافق");
        alert("تم تنفيذ الطلب بنجاح");
        screen("جهات الاتصال");
        assertEquals(0, contacts.size());
        // The web-service client bypasses the UI; the portal answers null, not an empty array,
        // once the user has no contacts.
        assertNull(new ServiceSoap_Stub().getContacts("ahmad", "secret"));
    }
}
