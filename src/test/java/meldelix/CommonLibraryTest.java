/*
 * Tests the shared helper library of the running MIDlet directly. The checks cover phone-number
 * rules, URL encoding, version comparison and format, string splitting, serial alerts, labels on
 * one handset model, and key-value loading from a resource. The phone is started once for the
 * whole class, and each test uses the library taken from that MIDlet.
 */
package meldelix;

import static org.junit.Assert.*;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import evdetec.Phone;

public class CommonLibraryTest {

    /**
     * Set once before any test runs, and shared by all of them.
     */
    static CommonLibrary lib;

    @BeforeClass
    public static void startPhone() {
        Phone.start();
        // The library is taken from the running MIDlet through its interface rather than built
        // here.
        lib = ((MidletInterface) MIDletBridge.getCurrentMIDlet()).getCommonLibraryObj();
    }

    @Test
    public void saudiMobileAndInternationalNumbers() {
        // Saudi mobiles are accepted in local "05…", "+966" and "00966" forms; nine or eleven
        // digits and a landline "011…" are refused.
        assertTrue(lib.isValidSaudiMobileNum("0501234567"));
        assertTrue(lib.isValidSaudiMobileNum("+966501234567"));
        assertTrue(lib.isValidSaudiMobileNum("00966551234567"));
        assertFalse(lib.isValidSaudiMobileNum("050123456"));
        assertFalse(lib.isValidSaudiMobileNum("0112345678"));
        assertFalse(lib.isValidSaudiMobileNum("05012345678"));
        // An international number needs a "+" or "00" prefix with more digits after it, so "+20"
        // alone and a bare "20…" fail.
        assertTrue(lib.isValidInternationalPhoneNum("+201001234567"));
        assertTrue(lib.isValidInternationalPhoneNum("0044"));
        assertFalse(lib.isValidInternationalPhoneNum("+20"));
        assertFalse(lib.isValidInternationalPhoneNum("201001234567"));
    }

    @Test
    public void urlEncodeOfArabicText() {
        // Arabic letters become lowercase %xx UTF-8 bytes, a space becomes '+', "-._*" and
        // alphanumerics are kept, and ';' and '=' are escaped.
        assertEquals("%d9%85%d8%b1%d8%ad%d8%a8%d8%a7+Ali-1.*_%3b%3d", CommonLibrary.urlEncode("مرحبا Ali-1.*_;="));
    }

    @Test
    public void versionsComparedAndTheirFormatChecked() {
        // Parts are compared as numbers, so 09 < 10; a missing third part counts as 00, making
        // "1.10" equal "1.10.00".
        assertEquals(1, lib.compareVersions("1.01.00", "1.00.00"));
        assertEquals(-1, lib.compareVersions("1.00.09", "1.00.10"));
        assertEquals(0, lib.compareVersions("1.10", "1.10.00"));
        assertEquals(1, lib.compareVersions("2.00", "1.99.99"));
        assertEquals("1.00.00", lib.getCurrentVersion());
        // A valid version has one digit, then one or two parts of exactly two digits.
        assertTrue(lib.isClientVersionFormatValid("1.23.45"));
        assertTrue(lib.isClientVersionFormatValid("1.23"));
        assertFalse(lib.isClientVersionFormatValid("1.2.3"));
        assertFalse(lib.isClientVersionFormatValid("1.23.4"));
        assertFalse(lib.isClientVersionFormatValid("12.3.45"));
    }

    @Test
    public void split() {
        // Empty fields between separators are kept, and a separator may be longer than one
        // character.
        assertArrayEquals(new String[] {"a", "", "b"}, CommonLibrary.split("a;;b", ";"));
        assertArrayEquals(new String[] {"1", "23", "45"}, CommonLibrary.split("1.23.45", "."));
        assertArrayEquals(new String[] {"key", "value=x"}, CommonLibrary.split("key::value=x", "::"));
        // An empty input gives one empty field, and a null input gives null.
        assertArrayEquals(new String[] {""}, CommonLibrary.split("", ","));
        assertNull(CommonLibrary.split(null, ","));
    }

    @Test(timeout = 20000)
    public void alertShownSeriallyBeforeTheScreenAfterIt() {
        Form next = new Form("next");
        // The call returns only after the alert is gone, with the follow-up form then shown.
        lib.showAlertSerially("title", "first", AlertType.INFO, 500, next);
        assertTrue(next.isShown());
        // When the follow-up is itself an alert, the form that was showing stays shown after the
        // call.
        lib.showAlertSerially("title", "second", AlertType.INFO, 500, new Alert("another alert"));
        assertTrue(next.isShown());
    }

    @Test
    public void labelWithoutTextOnAUIQ3Handset() {
        // The cached model is cleared first so that this user-agent string decides the device
        // model.
        DeviceModel.instance = null;
        DeviceModel.getinstance("SonyEricssonP990i/R6A");
        Form form = new Form("");
        // On this handset a label with null text still adds one item that carries the label.
        lib.addStringItemToForm("الاسم", null, form);
        assertEquals(1, form.size());
        assertEquals("الاسم", form.get(0).getLabel());
    }

    @Test
    public void keysAndValuesLoadedFromAResource() {
        Hashtable<Object, Object> table = new Hashtable<>();
        assertTrue(lib.loadKeysAndValuesFrom("/keys-and-values.txt", table));
        assertEquals("نعم", table.get("Yes"));
        assertEquals("first line\nsecond line", table.get("TwoLines"));
        assertEquals("a=b", table.get("Equation"));
        assertEquals("last", table.get("Last"));
        // The blank line also yields an entry, giving five in all.
        assertEquals("the four entries and the blank line's", 5, table.size());
        // A missing resource makes the load return false.
        assertFalse(lib.loadKeysAndValuesFrom("/no-such-file.txt", table));
    }
}
