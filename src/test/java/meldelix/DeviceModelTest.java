/*
 * Checks how DeviceModel classifies handsets from a platform string, and how it cleans the IMEI it
 * reads from a system property. Every case builds a fresh model through detect.
 */
package meldelix;

import static org.junit.Assert.*;

import org.junit.Test;

public class DeviceModelTest {

    static DeviceModel detect(String platform) {
        // Clearing the static instance before each getinstance call keeps a model built for one
        // platform string from being returned for the next one.
        DeviceModel.instance = null;
        return DeviceModel.getinstance(platform);
    }

    @Test
    public void handsetsDetectedFromThePlatform() {
        DeviceModel nokia = detect("Nokia6120c/3.83.2; Profile/MIDP-2.0 Configuration/CLDC-1.1");
        assertTrue(nokia.isNokia && nokia.isS603rdEdFP1 && nokia.isSymbianS60);
        assertFalse(nokia.isNokiaS602ndEd || nokia.isNokiaS603rdEdInitialRelease);

        DeviceModel uiq = detect("SonyEricssonP990i/R6A");
        assertTrue(uiq.isSonyEricsson && uiq.isSonyEricssonUIQ3);
        assertFalse(uiq.isSymbianS60);

        DeviceModel samsung = detect("SAMSUNG-SGH-i550/1.0 Profile/MIDP-2.0");
        assertTrue(samsung.isSamsung && samsung.isS603rdEdFP1 && samsung.isSymbianS60);

        // The test expects the sw_platform_version=5.0 suffix to give a 5th edition model, not a
        // 3rd edition FP1 one as with the 6120c.
        DeviceModel fifth = detect("Nokia5800d-1/60.0.003; Profile/MIDP-2.1 sw_platform=S60; sw_platform_version=5.0");
        assertTrue(fifth.isS605thEd && fifth.isSymbianS60);
        assertFalse(fifth.isS603rdEdFP1);
    }

    @Test
    public void imeiCleanedOfDashesAndItsPrefix() {
        // "IMEI 35-209900-176148-1" loses its prefix and dashes and becomes the 15 digits below.
        // The property is set before detect so that the new model reads it.
        System.setProperty("com.nokia.mid.imei", "IMEI 35-209900-176148-1");
        assertEquals("352099001761481", detect("Nokia6120c/3.83.2").getIMEI());
        // Ten digits are too few, so getIMEI gives null instead of a partial number.
        System.setProperty("com.nokia.mid.imei", "3520990017");
        assertNull("too short", detect("Nokia6120c/3.83.2").getIMEI());
    }
}
