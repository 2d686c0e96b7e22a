/*
 * Checks that a login saved with Remember is reused after the app exits and is started again in
 * the same emulator.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

import evdetec.main.MainClass;

public class LoginTest {

    @Test
    public void rememberedLoginIsUsedAtTheNextStart() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        MIDlet first = MIDletBridge.getCurrentMIDlet();
        // Index 1 of the remember choice turns saving on.
        logIn("جهات الاتصال", "ahmad", "secret", true, "جهات الاتصال");
        command("رجوع");
        screen("بوابة الرسائل");
        command("خروج");

        // Exit destroys the MIDlet, which the bridge shows by reporting a different current
        // MIDlet.
        waitUntil("the MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != first);

        assertTrue(restart() instanceof MainClass);
        screen("بوابة الرسائل");
        // The saved login comes from the record store kept across the restart, so this entry opens
        // without a login form.
        select("المجموعات الخاصة");
        screen("المجموعات الخاصة");
    }
}
