package evdetec;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import portal.PortalServer;

/**
 * Starts the suite's MIDlet in Headless MicroEmulator and drives it as a user
 * does: it waits for screens and fires the commands they show.
 */
public class Phone {

    /**
     * start reads the app's properties from this JAD, so it has to be built before the tests run.
     */
    static final String JAD = "target/sms-portal.jad";

    /**
     * Milliseconds each wait allows before the test fails.
     */
    static final long TIMEOUT = 20000;

    public static MIDlet start() {
        // Record stores are kept in memory, so they last only as long as this emulator, which
        // restart relies on.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--propertiesjad", JAD,
                "evdetec.main.MainClass"});
        return MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet again in the same emulator, with its record stores, as the launcher's Start does. */
    public static MIDlet restart() {
        // Waits for a different MIDlet instance, as the old one may still be current right after
        // the call.
        MIDlet before = MIDletBridge.getCurrentMIDlet();
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        waitUntil("the MIDlet started again", () -> MIDletBridge.getCurrentMIDlet() != before);
        return MIDletBridge.getCurrentMIDlet();
    }

    /**
     * Starts the portal stand-in with this start data, points the emulator's
     * HTTP at it as its proxy, then starts the MIDlet.
     */
    public static PortalServer startWithPortal(String dataFile) throws Exception {
        // The port is read back from the server, not fixed here. The proxy settings are in place
        // before the MIDlet starts making connections.
        PortalServer portal = PortalServer.start(0, dataFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(portal.port()));
        start();
        return portal;
    }

    /** Opens the main-menu entry, logs in on the login form it leads to, and waits for the entry's screen. */
    public static void logIn(String entry, String user, String password, boolean remember, String entryScreen) {
        screen("بوابة الرسائل");
        select(entry);
        screen("تسجيل الدخول");
        field("اسم المستخدم", user);
        field("كلمة المرور", password);
        // Index 1 of the remember choice saves the login, 0 doesn't.
        choose("تذكر بيانات الدخول", remember ? 1 : 0);
        command("موافق");
        screen(entryScreen);
    }

    /** Adds a number to the recipients through Enter number, back on the recipients screen. */
    public static void addNumber(String number) {
        screen("المستلمون");
        command("إدخال رقم");
        screen("إدخال رقم");
        field("أدخل رقم الجوال", number);
        command("موافق");
        screen("المستلمون");
    }

    public static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT;
        // Polls every 50 ms; on timeout the failure names what was awaited and describes the
        // screen then shown.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("waited for " + what + ", the screen is " + describe(current()));
            }
            pause(50);
        }
    }

    /** Waits until the screen titled title is shown, and answers it. */
    @SuppressWarnings("unchecked")
    public static <T extends Displayable> T screen(String title) {
        // Alerts are skipped even with a matching title, and the title must match exactly. The
        // cast is unchecked, so a wrong target type fails at the caller's assignment.
        waitUntil("the screen " + title, () -> current() != null && !(current() instanceof Alert)
                && title.equals(current().getTitle()));
        return (T) current();
    }

    /** Waits until an alert whose text holds text is shown, and answers it. */
    public static Alert alert(String text) {
        waitUntil("an alert with " + text, () -> current() instanceof Alert
                && ((Alert) current()).getString() != null && ((Alert) current()).getString().contains(text));
        return (Alert) current();
    }

    /** Fires the command labelled label on the current screen. */
    public static void command(String label) {
        Displayable screen = current();
        // getCommands isn't public on Displayable, hence the reflection. Only the first command
        // with the label is fired.
        for (Object command : (Vector<?>) call(screen, Displayable.class, "getCommands")) {
            if (label.equals(((Command) command).getLabel())) {
                fire((Command) command, screen);
                return;
            }
        }
        fail("no command " + label + " on " + describe(screen));
    }

    /** Selects the row of the current list that starts with row, as the select key does. */
    public static void select(String row) {
        List list = list();
        // Rows match by prefix, so a group row can be picked without its member count.
        list.setSelectedIndex(indexOf(list, row), true);
        fire(List.SELECT_COMMAND, list);
    }

    /** Ticks the rows of the current multiple-choice list that start with the given texts. */
    public static void tick(String... rows) {
        List list = list();
        for (String row : rows) {
            // Only marks rows; nothing is fired, so the screen's OK command still has to be given.
            list.setSelectedIndex(indexOf(list, row), true);
        }
    }

    /** Waits until a list is the current screen, and answers it. */
    static List list() {
        waitUntil("a list", () -> current() instanceof List);
        return (List) current();
    }

    /** Fires the default command of the hyperlink item labelled label on the current form. */
    public static void link(String label) {
        Item item = item(label);
        ((ItemCommandListener) get(item, "commandListener")).commandAction((Command) get(item, "defaultCommand"), item);
    }

    /** Types text into the text field labelled label on the current form, or into the current text box. */
    public static void field(String label, String text) {
        // For a TextBox the label is ignored; tests pass null.
        if (current() instanceof TextBox) {
            ((TextBox) current()).setString(text);
        } else {
            ((TextField) item(label)).setString(text);
        }
    }

    /** Picks the entry at index in the choice group labelled label on the current form. */
    public static void choose(String label, int index) {
        ((ChoiceGroup) item(label)).setSelectedIndex(index, true);
    }

    public static Item item(String label) {
        Form form = (Form) current();
        for (int i = 0; i < form.size(); i++) {
            // Objects.equals lets a null label find the unlabelled item, as text(null) does.
            if (Objects.equals(label, form.get(i).getLabel())) {
                return form.get(i);
            }
        }
        fail("no item " + label + " on " + describe(form));
        // Unreachable, since fail throws.
        return null;
    }

    /** The text of the item labelled label on the current form. */
    public static String text(String label) {
        return ((StringItem) item(label)).getText();
    }

    public static String[] rows(Choice list) {
        String[] rows = new String[list.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getString(i);
        }
        return rows;
    }

    static int indexOf(Choice list, String row) {
        // Lists are filled by background threads, so the row is awaited first. The loop below has
        // no bound and relies on that match.
        waitUntil("a row " + row, () -> {
            for (String r : rows(list)) {
                if (r.startsWith(row)) {
                    return true;
                }
            }
            return false;
        });
        String[] rows = rows(list);
        for (int i = 0;; i++) {
            if (rows[i].startsWith(row)) {
                return i;
            }
        }
    }

    static void fire(Command command, Displayable screen) {
        // Goes through the emulator's display, which hands the command to the screen's listener as
        // a key press would.
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, screen);
    }

    static String describe(Displayable screen) {
        if (screen instanceof Alert) {
            return "alert " + screen.getTitle() + ": " + ((Alert) screen).getString();
        }
        if (screen instanceof Choice) {
            return screen.getTitle() + " " + java.util.Arrays.asList(rows((Choice) screen));
        }
        // A null screen, as current() gives before any is set, shows as "none".
        return screen == null ? "none" : screen.getClass().getSimpleName() + " " + screen.getTitle();
    }

    static Object call(Object target, Class<?> type, String method) {
        try {
            // Looks only in the given class, not its supertypes; any failure becomes an
            // IllegalStateException.
            Method m = type.getDeclaredMethod(method);
            m.setAccessible(true);
            return m.invoke(target);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Item item, String field) {
        try {
            Field f = Item.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(item);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
