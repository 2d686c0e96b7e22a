/*
 * Checks that the sending-addresses screen lists this subscriber's tag names.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class SendingAddressesTest {

    @Test
    public void theSubscribersTagNames() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        logIn("عناوين الإرسال", "fahd", "1234", false, "عناوين الإرسال");
        assertArrayEquals(new String[] {"Fahd"}, rows((List) current()));
    }
}
