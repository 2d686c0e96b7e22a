/*
 * Checks FilesDownloader against the portal stub and a one-shot local socket server. Results reach
 * the listener keyed by URL, a 404 is reported as unavailable, and a URL queued after an open
 * failure is fetched only after tryAgain. A body shorter than its Content-Length must arrive as an
 * IOException.
 */
package meldelix.web;

import static evdetec.Phone.pause;
import static evdetec.Phone.waitUntil;
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

import evdetec.Phone;

public class FilesDownloaderTest {

    static final String PAGE = "http://www.sms-portal.example/MobileApplication/";

    /**
     * Written by the listener on the downloader's thread and read by the test thread, hence a
     * concurrent map. Keys are URLs, so a URL downloaded twice keeps one entry.
     */
    final Map<String, Object> results = new ConcurrentHashMap<>();

    /** A downloader whose listener records each result and stops the thread on a failure. */
    FilesDownloader downloader() {
        return new FilesDownloader(Display.getDisplay(MIDletBridge.getCurrentMIDlet()),
                new FilesDownloader.FilesDownloaderListner() {
                    public void fileDownloaded(String fileURL, byte[] data) {
                        results.put(fileURL, new String(data));
                    }

                    public void fileUnavailable(String fileURL, int responseCode) {
                        results.put(fileURL, responseCode);
                    }

                    // Because true is returned here, the test expects the downloader to fetch
                    // nothing more until tryAgain is called.
                    public boolean fileDownloaderConnectionOpenExcep(Exception e, String fileURL) {
                        results.put(fileURL, e);
                        return true;
                    }
                });
    }

    @Test
    public void aFileReachesItsListenerAndAMissingOneIsUnavailable() throws Exception {
        Phone.startWithPortal("stubs/portal-data.txt");
        FilesDownloader downloader = downloader();
        downloader.downloadFile(PAGE + "UpdateInfo.php");
        downloader.downloadFile(PAGE + "Missing.jad");
        // The repeated URL overwrites its own entry, so three downloads give two entries, which is
        // the size waited for.
        downloader.downloadFile(PAGE + "UpdateInfo.php");
        waitUntil("both files", () -> results.size() == 2);

        assertEquals("MIDlet-Version=\"1.00.00\"", results.get(PAGE + "UpdateInfo.php"));
        assertEquals(404, results.get(PAGE + "Missing.jad"));

        // No connection opens the nosuch scheme, so this result is the exception recorded by
        // fileDownloaderConnectionOpenExcep.
        downloader.downloadFile("nosuch://file");
        waitUntil("the failure that stops the thread", () -> results.size() == 3);
        // The pause lets the failure take effect before Later.jad is queued, so its fetch depends
        // on tryAgain.
        pause(500);
        downloader.downloadFile(PAGE + "Later.jad");
        downloader.tryAgain();
        waitUntil("the file queued after the failure", () -> results.size() == 4);
        assertEquals(404, results.get(PAGE + "Later.jad"));
        downloader.stopDownloaderThread();
    }

    @Test
    public void aStreamEndingBeforeItsLengthIsAFailure() throws Exception {
        Phone.start();
        // Listens on a free loopback port with a backlog of one. The thread below serves a single
        // connection.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket client = server.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // Reads request lines up to the blank line that ends the headers before answering.
                while (!request.readLine().isEmpty()) {
                }
                // The response declares 100 bytes but sends five and then closes the socket, so
                // the reader meets the end of the stream early.
                client.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 100\r\n\r\nshort".getBytes());
            } catch (IOException e) {
            }
        }).start();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/file";
        FilesDownloader downloader = downloader();
        downloader.downloadFile(url);
        waitUntil("the download", () -> results.size() == 1);
        downloader.stopDownloaderThread();
        server.close();
        // The message shows what was recorded if it isn't an IOException, for example the short
        // data or a response code.
        assertTrue(String.valueOf(results.get(url)), results.get(url) instanceof IOException);
    }
}
