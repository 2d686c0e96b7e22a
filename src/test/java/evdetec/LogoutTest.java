/*
 * Checks that logging out clears a remembered login and closes the app, so the next start asks for
 * a login again.
 */
package evdetec;

import static evdetec.Phone.*;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class LogoutTest {

    @Test
    public void logOutClearsTheSavedLoginAndCloses() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        MIDlet app = MIDletBridge.getCurrentMIDlet();
        logIn("الرصيد", "ahmad", "secret", true, "الرصيد");
        command("رجوع");
        screen("بوابة الرسائل");

        // Logout both removes the saved credentials and, once its alert is dismissed, destroys the
        // MIDlet.
        command("تسجيل الخروج");
        alert("تم تسجيل الخروج");
        command("OK");
        waitUntil("the MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != app);

        restart();
        screen("بوابة الرسائل");
        select("الرصيد");
        screen("تسجيل الدخول");
    }
}
