/*
 * Drives SMSSender in the running emulated MIDlet. A send shows a confirmation alert, passes true
 * to the listener and lands in the Connection stub's SENT list, while an empty destination only
 * shows an error alert.
 */
package meldelix.sms;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.cldc.sms.Connection;

import meldelix.MidletInterface;

public class SMSSenderTest {

    @Test
    public void aSendIsRecordedAndAnEmptyDestinationRefused() {
        MIDlet app = start();
        Displayable menu = screen("بوابة الرسائل");
        // The listener's calls are polled by waitUntil from the test thread, so a copy-on-write
        // list is used.
        List<Boolean> finished = new CopyOnWriteArrayList<>();
        SMSSender sender = new SMSSender(Display.getDisplay(app), finished::add,
                ((MidletInterface) app).getHashtable());

        sender.sendSMS("0501234567", "مرحبا");
        alert("تم إرسال الرسالة.");
        waitUntil("the listener told", () -> !finished.isEmpty());
        assertEquals(java.util.Arrays.asList(true), finished);
        assertArrayEquals(new String[] {"0501234567", "مرحبا"}, Connection.SENT.get(0));
        assertSame(menu, current());

        // An empty number must neither send nor call the listener. The pause gives a wrong send
        // time to show up before the counts are checked.
        sender.sendSMS("", "مرحبا");
        alert("Destionation number is empty");
        pause(500);
        assertEquals(1, Connection.SENT.size());
        assertEquals(1, finished.size());
        assertSame(app, MIDletBridge.getCurrentMIDlet());

        // OK dismisses the error alert, and the menu must be current again before the next sends.
        command("OK");
        waitUntil("the menu", () -> current() == menu);
        // The extra true sends without an alert, so the test waits only for the listener. The
        // normal send after it must still show the alert.
        sender.sendSMS("0501234567", "hidden", true);
        waitUntil("the hidden send", () -> finished.size() == 2);
        sender.sendSMS("0501234567", "shown");
        alert("تم إرسال الرسالة.");
    }
}
