/*
 * Serves portal data with a newer version than the app's own. It checks that logging in offers an
 * update and that accepting it closes the app after asking the device to open the download page.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

public class UpdateTest {

    @Test
    public void newerVersionPromptsAndYesOpensTheDownloadPage() throws Exception {
        Path data = Files.createTempFile("portal-data", ".txt");
        // The copied data raises the portal's version to 1.01.00, one step above the app's
        // 1.00.00.
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/portal-data.txt")), StandardCharsets.UTF_8)
                .replace("version|1.00.00", "version|1.01.00").getBytes(StandardCharsets.UTF_8));
        List<String> requests = new CopyOnWriteArrayList<>();
        // The emulator reports a URL handed to the device as a message, so collecting message
        // texts records the request; the list allows writes from the emulator's threads.
        Message.addListener((level, title, text, throwable) -> requests.add(text));
        startWithPortal(data.toString());
        MIDlet app = MIDletBridge.getCurrentMIDlet();

        screen("بوابة الرسائل");
        select("الرصيد");
        screen("تسجيل الدخول");
        field("اسم المستخدم", "ahmad");
        field("كلمة المرور", "secret");
        command("موافق");
        alert("يتوفر إصدار جديد");
        command("نعم");

        // Answering yes destroys the MIDlet before the URL request is checked.
        waitUntil("the MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != app);
        waitUntil("the download page requested",
                () -> requests.contains("MIDlet requests that the device handle the following URL: "
                        + "http://www.sms-portal.example/MobileApplication"));
    }
}
