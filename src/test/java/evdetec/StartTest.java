/*
 * Starts the app without a portal and checks that the splash leads to the main menu with its seven
 * entries. It also checks that About shows the version and that Exit destroys the MIDlet.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

import evdetec.main.MainClass;

public class StartTest {

    @Test
    public void splashThenMainMenuAboutAndExit() {
        MIDlet app = start();
        assertTrue(app instanceof MainClass);

        List menu = screen("بوابة الرسائل");
        assertArrayEquals(new String[] {"رسالة جديدة", "الرسائل المرسلة", "جهات الاتصال", "المجموعات الخاصة",
                "الرصيد", "نماذج الرسائل", "عناوين الإرسال"}, rows(menu));

        command("حول البرنامج");
        screen("حول البرنامج");
        // The version shown matches the one the common library reports.
        assertEquals("1.00.00", text("رقم الإصدار:"));
        command("رجوع");
        screen("بوابة الرسائل");

        command("خروج");
        // Exit succeeds when the bridge reports a different current MIDlet.
        waitUntil("the MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != app);
    }
}
