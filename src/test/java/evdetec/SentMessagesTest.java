/*
 * Covers the sent-messages list: paging by twenty, the details of one message, its recipients, and
 * forwarding its body into a new message. A second test checks that a user with no sent messages
 * gets an empty list that ignores Open.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import evdetec.webservice.ServiceSoap_Stub;

public class SentMessagesTest {

    @Test
    public void pagesOfTwentyDetailsRecipientsAndForward() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        ServiceSoap_Stub portal = new ServiceSoap_Stub();
        for (int i = 1; i <= 22; i++) {
            // Twenty-two messages are sent to two numbers each; the '+' in the body comes back as
            // a space, as the later titles show.
            assertTrue(portal.sendMessage("ahmad", "secret", "Message+" + i, "0501234567,0507654321", false,
                    "20261211093000", 1, true));
        }

        logIn("الرسائل المرسلة", "ahmad", "secret", false, "الرسائل المرسلة");
        List sent = (List) current();
        // The first page holds the twenty newest messages plus a "more" row, giving 21 rows with
        // the newest on top.
        waitUntil("the first page", () -> sent.size() == 21);
        assertEquals("2026/12/11 09:30 | Message 22", sent.getString(0));
        assertEquals("المزيد", sent.getString(20));
        select("المزيد");
        // Loading the next page replaces the "more" row with the remaining two messages: 20 + 2 =
        // 22 rows, ending with the oldest.
        waitUntil("the second page", () -> sent.size() == 22);
        assertEquals("2026/12/11 09:30 | Message 1", sent.getString(21));

        select("2026/12/11 09:30 | Message 22");
        screen("تفاصيل الرسالة");
        assertEquals("Message 22", text("نص الرسالة"));
        // Two credits were taken, one for each recipient.
        assertEquals("2", text("الرصيد المخصوم"));
        link("عدد المستلمين");
        assertArrayEquals(new String[] {"0501234567", "0507654321"}, rows((List) screen("قائمة المستلمين")));
        command("رجوع");
        screen("تفاصيل الرسالة");

        command("إعادة توجيه");
        // Forward opens the recipients screen, where a new number is added.
        addNumber("0551234567");
        command("التالي");
        screen("خيارات الإرسال");
        command("التالي");
        // The forwarded body is placed in the message text box.
        assertEquals("Message 22", ((TextBox) screen("نص الرسالة")).getString());
    }

    @Test
    public void noSentMessagesGiveAnEmptyList() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        logIn("الرسائل المرسلة", "fahd", "1234", false, "الرسائل المرسلة");
        List sent = (List) current();
        assertEquals(0, sent.size());
        command("فتح");
        // Open on an empty list does nothing and leaves the same list on screen.
        assertSame(sent, current());
    }
}
