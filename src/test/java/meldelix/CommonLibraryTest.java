package meldelix;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import evdetec.Phone;

public class CommonLibraryTest {

    static CommonLibrary lib;

    @BeforeClass
    public static void startPhone() {
        Phone.start();
        lib = ((MidletInterface) MIDletBridge.getCurrentMIDlet()).getCommonLibraryObj();
    }

    @Test
    public void saudiMobileAndInternationalNumbers() {
        assertTrue(lib.isValidSaudiMobileNum("0501234567"));
        assertTrue(lib.isValidSaudiMobileNum("+966501234567"));
        assertTrue(lib.isValidSaudiMobileNum("00966551234567"));
        assertFalse(lib.isValidSaudiMobileNum("050123456"));
        assertFalse(lib.isValidSaudiMobileNum("0112345678"));
        assertFalse(lib.isValidSaudiMobileNum("05012345678"));
        assertTrue(lib.isValidInternationalPhoneNum("+201001234567"));
        assertTrue(lib.isValidInternationalPhoneNum("0044"));
        assertFalse(lib.isValidInternationalPhoneNum("+20"));
        assertFalse(lib.isValidInternationalPhoneNum("201001234567"));
    }

    @Test
    public void urlEncodeOfArabicText() {
        assertEquals("%d9%85%d8%b1%d8%ad%d8%a8%d8%a7+Ali-1.*_%3b%3d", CommonLibrary.urlEncode("مرحبا Ali-1.*_;="));
    }

    @Test
    public void versionsComparedAndTheirFormatChecked() {
        assertEquals(1, lib.compareVersions("1.01.00", "1.00.00"));
        assertEquals(-1, lib.compareVersions("1.00.09", "1.00.10"));
        assertEquals(0, lib.compareVersions("1.10", "1.10.00"));
        assertEquals(1, lib.compareVersions("2.00", "1.99.99"));
        assertEquals("1.00.00", lib.getCurrentVersion());
        assertTrue(lib.isClientVersionFormatValid("1.23.45"));
        assertTrue(lib.isClientVersionFormatValid("1.23"));
        assertFalse(lib.isClientVersionFormatValid("1.2.3"));
        assertFalse(lib.isClientVersionFormatValid("1.23.4"));
        assertFalse(lib.isClientVersionFormatValid("12.3.45"));
    }

    @Test
    public void split() {
        assertArrayEquals(new String[] {"a", "", "b"}, CommonLibrary.split("a;;b", ";"));
        assertArrayEquals(new String[] {"1", "23", "45"}, CommonLibrary.split("1.23.45", "."));
        assertArrayEquals(new String[] {"key", "value=x"}, CommonLibrary.split("key::value=x", "::"));
        assertArrayEquals(new String[] {""}, CommonLibrary.split("", ","));
        assertNull(CommonLibrary.split(null, ","));
    }

    @Test
    public void keysAndValuesLoadedFromAResource() {
        Hashtable<Object, Object> table = new Hashtable<>();
        assertTrue(lib.loadKeysAndValuesFrom("/keys-and-values.txt", table));
        assertEquals("نعم", table.get("Yes"));
        assertEquals("first line\nsecond line", table.get("TwoLines"));
        assertEquals("a=b", table.get("Equation"));
        assertEquals("last", table.get("Last"));
        assertEquals(4, table.size());
        assertFalse(lib.loadKeysAndValuesFrom("/no-such-file.txt", table));
    }
}
