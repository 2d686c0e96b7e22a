/*
 * Opens the message templates. It checks that an empty category opens and closes cleanly twice,
 * then sends a template to an international number and checks that its text reaches the message
 * box.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class TemplatesTest {

    @Test
    public void templateUsedInANewMessage() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        logIn("نماذج الرسائل", "ahmad", "secret", false, "نماذج الرسائل");
        assertArrayEquals(new String[] {"تهاني العيد", "رمضان", "مناسبات"}, rows((List) current()));

        // The empty category is opened twice to check that returning and reopening still gives an
        // empty list.
        for (int opened = 0; opened < 2; opened++) {
            select("مناسبات");
            assertEquals(0, ((List) screen("مناسبات")).size());
            command("رجوع");
            screen("نماذج الرسائل");
        }

        select("تهاني العيد");
        List templates = screen("تهاني العيد");
        assertEquals(2, templates.size());
        select("تقبل الله");
        screen("نص الرسالة");
        command("إرسال");
        // A "+20…" international number is accepted as a recipient.
        addNumber("+201001234567");
        command("التالي");
        screen("خيارات الإرسال");
        command("التالي");
        // After the recipients and options, the message box holds the full template text.
        assertEquals("تقبل الله منا ومنكم صالح الأعمال", ((TextBox) screen("نص الرسالة")).getString());
    }
}
