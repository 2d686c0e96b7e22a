/*
 * Checks that SettingsManager keeps one value per typed SettingKey across a close and reopen of
 * the same named store, keeps a null string as null, and refuses a key whose default is not of its
 * type. Phone.start runs once, before any store is opened.
 */
package meldelix;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import evdetec.Phone;

public class SettingsManagerTest {

    /**
     * Each key pairs a name and a Type with a default of the matching wrapper class. DATA alone
     * has a null default.
     */
    static final SettingsManager.SettingKey FLAG = key("Flag", SettingsManager.Type.BOOL, Boolean.FALSE);

    static final SettingsManager.SettingKey LANG = key("Lang", SettingsManager.Type.BYTE, new Byte((byte) 0));

    static final SettingsManager.SettingKey COLOR = key("Color", SettingsManager.Type.INT, new Integer(-16777216));

    static final SettingsManager.SettingKey TIME = key("Time", SettingsManager.Type.LONG, new Long(0));

    static final SettingsManager.SettingKey NAME = key("Name", SettingsManager.Type.STR, "nobody");

    static final SettingsManager.SettingKey DATA = key("Data", SettingsManager.Type.BYTEARR, null);

    @BeforeClass
    public static void startPhone() {
        Phone.start();
    }

    /**
     * Wraps the constructor's checked exception so the keys can be built in static field
     * initializers. A bad default would then fail this class's initialization.
     */
    static SettingsManager.SettingKey key(String name, SettingsManager.Type type, Object defaultValue) {
        try {
            return new SettingsManager.SettingKey(name, type, defaultValue);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void typedValuesReadBackAfterReopening() throws Exception {
        SettingsManager settings = new SettingsManager("Typed");
        // NAME reads back its default "nobody" because nothing has been set in this store yet.
        assertEquals("nobody", settings.getSettingStringValue(NAME));
        settings.setSettingValue(FLAG, Boolean.TRUE);
        settings.setSettingValue(LANG, new Byte((byte) 2));
        // 0xFF112233 is negative as an int, so this checks that the sign survives the round trip.
        settings.setSettingValue(COLOR, new Integer(0xFF112233));
        // 1765000000000 is far above the int range, so the read-back checks that all 64 bits were
        // stored.
        settings.setSettingValue(TIME, new Long(1765000000000L));
        // Arabic text checks that non-ASCII characters come back unchanged.
        settings.setSettingValue(NAME, "أحمد");
        settings.setSettingValue(DATA, new byte[] {1, 2, 3});
        // The store is closed and a new manager opened on the same name, so the reads below come
        // from the stored records.
        settings.closeRecordStore();

        SettingsManager reopened = new SettingsManager("Typed");
        assertTrue(reopened.getSettingBoolValue(FLAG));
        assertEquals(2, reopened.getSettingByteValue(LANG));
        assertEquals(0xFF112233, reopened.getSettingIntValue(COLOR));
        assertEquals(1765000000000L, reopened.getSettingLongValue(TIME));
        assertEquals("أحمد", reopened.getSettingStringValue(NAME));
        assertArrayEquals(new byte[] {1, 2, 3}, reopened.getSettingByteArrValue(DATA));
    }

    @Test
    public void aNullStringIsKeptAsNull() throws Exception {
        SettingsManager settings = new SettingsManager("Nulls");
        settings.setSettingValue(NAME, "ahmad");
        // Overwriting a real value with null must read back as null, not as "ahmad" or the default
        // "nobody".
        settings.setSettingValue(NAME, null);
        settings.closeRecordStore();
        assertNull(new SettingsManager("Nulls").getSettingStringValue(NAME));
    }

    @Test(expected = Exception.class)
    public void aDefaultOfAnotherTypeIsRefused() throws Exception {
        // An INT key with the String "1" as its default must throw; the string is not parsed as a
        // number.
        new SettingsManager.SettingKey("Wrong", SettingsManager.Type.INT, "1");
    }
}
