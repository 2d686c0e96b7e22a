/*
 * Defines a list-screen contract built on MIDP lcdui types, so callers can fill, title, select and
 * attach commands to a list without depending on one implementation.
 */
package meldelix.menu_item;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;

public interface UIListInter
{
    public abstract void append(java.lang.String s, Image i);
    public abstract void setTitle(String t);
    public abstract int getSelectedIndex();
    public abstract void addCommand(Command c);
    public abstract void setCommandListener(CommandListener cmdListener);

    /**
     * The boolean chooses whether the item at the given index is selected or deselected.
     */
    public abstract void setSelectedIndex(int item, boolean select);
    public abstract boolean isVisible();
}
