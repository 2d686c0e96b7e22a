package meldelix.web;

import static evdetec.Phone.waitUntil;
import static org.junit.Assert.*;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

import evdetec.Phone;

public class FilesDownloaderTest {

    static final String PAGE = "http://www.sms-portal.example/MobileApplication/";

    @Test
    public void aFileReachesItsListenerAndAMissingOneIsUnavailable() throws Exception {
        Phone.startWithPortal("stubs/portal-data.txt");
        Map<String, Object> results = new ConcurrentHashMap<>();
        FilesDownloader downloader = new FilesDownloader(Display.getDisplay(MIDletBridge.getCurrentMIDlet()),
                new FilesDownloader.FilesDownloaderListner() {
                    public void fileDownloaded(String fileURL, byte[] data) {
                        results.put(fileURL, new String(data));
                    }

                    public void fileUnavailable(String fileURL, int responseCode) {
                        results.put(fileURL, responseCode);
                    }

                    public boolean fileDownloaderConnectionOpenExcep(Exception e, String fileURL) {
                        results.put(fileURL, e);
                        return false;
                    }
                });
        downloader.downloadFile(PAGE + "UpdateInfo.php");
        downloader.downloadFile(PAGE + "Missing.jad");
        downloader.downloadFile(PAGE + "UpdateInfo.php");
        waitUntil("both files", () -> results.size() == 2);
        downloader.stopDownloaderThread();

        assertEquals("MIDlet-Version=\"1.00.00\"", results.get(PAGE + "UpdateInfo.php"));
        assertEquals(404, results.get(PAGE + "Missing.jad"));
    }
}
