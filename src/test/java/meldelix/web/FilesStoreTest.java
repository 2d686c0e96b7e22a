/*
 * Checks that FilesStore keeps files by name across a reopen, and that the last store of a name
 * wins. An empty file counts as not stored, and an unknown name gives null.
 */
package meldelix.web;

import static org.junit.Assert.*;

import org.junit.Test;

import evdetec.Phone;

public class FilesStoreTest {

    @Test
    public void storeOverwriteAndGet() throws Exception {
        Phone.start();
        FilesStore store = new FilesStore("Files");
        assertFalse(store.isFileStored("logo.png"));
        store.storeFile("logo.png", new byte[] {1, 2, 3});
        store.storeFile("menu.md", new byte[] {9});
        // Storing logo.png again replaces its three bytes with two.
        store.storeFile("logo.png", new byte[] {4, 5});
        store.storeFile("empty.txt", new byte[0]);
        store.closeRecordStore();

        FilesStore reopened = new FilesStore("Files");
        assertTrue(reopened.isFileStored("logo.png"));
        assertArrayEquals(new byte[] {4, 5}, reopened.getFile("logo.png"));
        assertArrayEquals(new byte[] {9}, reopened.getFile("menu.md"));
        assertFalse(reopened.isFileStored("empty.txt"));
        assertNull(reopened.getFile("missing.png"));
    }
}
