/*
 * Checks that MDFileReader turns a byte-shifted menu design file into a MenuItem tree, where items
 * without a number take the root's destination and "$SF" commands split into an ID and parameters.
 * It also checks that insertChild grows a full child array and gives the item its path.
 */
package meldelix.menu_item;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuItemTest {

    static final byte KEY = 3;

    @Test
    public void aMenuDesignFileReadIntoATree() throws Exception {
        // As the asserts read them, the fields of each item are the Arabic name, English name,
        // Arabic info and English info, then the commands, then the destination number. After
        // these, {n) opens n children and } ends an item.
        String design = "الخدمات;Services;اختر خدمة من القائمة لتصلك رسائلها على جوالك;Pick a service;;;0555000000;{2)"
                + "أخبار;News;آخر الأخبار;Latest news;$SF NEWS 5;$SF NEWS 5;;{1)"
                + "رياضة;Sports;;;SPORT;SPORT;0555111111;}"
                + "طقس;Weather;;;WEATHER;WEATHER;;}\n";
        byte[] file = design.getBytes("UTF-8");
        assertTrue(file.length >= 200);
        // Each byte is raised by KEY, wrapping in byte arithmetic; 'S' (0x53) becomes 0x56. The
        // reader built with the same KEY undoes the shift, as the plain-text asserts show.
        for (int i = 0; i < file.length; i++) {
            file[i] += KEY;
        }

        MenuItem.MDFileReader reader = new MenuItem.MDFileReader(KEY);
        MenuItem root = reader.readRootMenuItem(file);
        // readRootMenuItem gives only the root. creatMenuItemTree then fills its children from the
        // same bytes.
        reader.creatMenuItemTree(root, file);

        assertEquals("Services", root.eName);
        assertEquals("اختر خدمة من القائمة لتصلك رسائلها على جوالك", root.get_aInfo());
        assertEquals(2, root.childs.length);
        MenuItem news = root.childs[0], weather = root.childs[1];
        assertEquals("أخبار", news.aName);
        assertEquals("Latest news", news.get_eInfo());
        assertTrue(news.hasSpecialFunctionCmd());
        // "$SF NEWS 5" splits into the ID NEWS and its parameter string "5". SPORT has no $SF
        // prefix, so it gives no ID.
        assertEquals("NEWS", news.getSFID());
        assertEquals("5", news.getSFAddParams());
        assertEquals(1, news.childs.length);
        MenuItem sports = news.childs[0];
        assertSame(news, sports.parent);
        assertEquals("SPORT", sports.aCmd);
        assertNull(sports.getSFID());
        assertEquals("0555111111", sports.getDestNum());
        assertEquals("Weather", weather.eName);
        // Weather and news have no number of their own, so each gets the root's 0555000000; sports
        // keeps its own 0555111111.
        assertEquals("0555000000", weather.getDestNum());
        assertEquals("0555000000", news.getDestNum());
        // A leaf has a null childs array, not an empty one.
        assertNull(weather.childs);
    }

    @Test
    public void childrenInsertedAndTheirPaths() {
        MenuItem root = new MenuItem();
        // Eleven creatChild calls fill the array made for 11. Inserting at 0 and then at 12, one
        // past the end, grows it to 13, and last's path "12" is its index.
        root.creatChildsArray(11);
        for (int i = 0; i < 11; i++) {
            root.creatChild();
        }
        MenuItem first = new MenuItem(), last = new MenuItem();
        root.insertChild(0, first);
        root.insertChild(12, last);
        assertEquals(13, root.childs.length);
        assertSame(first, root.childs[0]);
        assertSame(last, root.childs[12]);
        assertEquals("12", last.getItemPath());
    }
}
