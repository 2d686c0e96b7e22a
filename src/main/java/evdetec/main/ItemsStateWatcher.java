/*
 * Polls form items on its own thread to report edits: every 250 ms it compares each watched
 * TextField's text or ChoiceGroup's selected index with a saved copy, calls the listener's
 * itemStateChanged for each difference, and then stores the new value. Watched items and their
 * saved states live in two vectors kept index-aligned under the itemsToWatch lock. The thread
 * starts in the constructor; pauseWatcher suspends the checks, resumeWatcher re-reads every state
 * before checks resume, and stopWatcher ends the loop for good.
 */
package evdetec.main;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

public class ItemsStateWatcher extends Thread{
    
    private Vector itemsToWatch;
    private Vector itemsState;

    /**
     * These class tokens are compared exactly, so an item whose class is a subclass of TextField
     * or ChoiceGroup matches neither check and is skipped.
     */
    private final Class CLASS_ChoiceGroup;
    private final Class CLASS_TextField;

    private boolean pauseWatch;
    private int currentSelectedIndex;
    private ItemStateListener listner;
    private boolean stop;

    /**
     * run() holds this lock for its whole loop, so taking it in stopWatcher waits until the loop
     * has finished.
     */
    Object lockHolder = new Object();
    
    public ItemsStateWatcher(ItemStateListener listner){
        try{
            CLASS_ChoiceGroup=Class.forName("javax.microedition.lcdui.ChoiceGroup");
            CLASS_TextField=Class.forName("javax.microedition.lcdui.TextField");
        }catch(Exception e){
            throw new Error(e.getMessage());
        }
        this.listner=listner;
        itemsToWatch=new Vector(10);
        itemsState=new Vector(10);
        stop = false;
        start();
    } 

    public void watch(TextField item){
        synchronized (itemsToWatch){
            itemsToWatch.addElement(item);
            itemsState.addElement(item.getString());
        }
    }
    public void watch(ChoiceGroup item){
        synchronized (itemsToWatch){
            itemsToWatch.addElement(item);
            itemsState.addElement(new Integer(item.getSelectedIndex()));
        }
    }

    /**
     * Takes a fresh snapshot of every item, so edits made while paused become the new baseline: a
     * field changed from "a" to "ab" during a pause fires no event after resume.
     */
    private void saveItemsState(){
        for(int i=0;i<itemsToWatch.size();i++){
            Item item=(Item)itemsToWatch.elementAt(i);
            Object itemState=null;
            if(item.getClass()==CLASS_TextField){
                itemState=((TextField)item).getString();
            }
            if(item.getClass()==CLASS_ChoiceGroup){
                itemState=new Integer(((ChoiceGroup)item).getSelectedIndex());
            }
            itemsState.setElementAt(itemState,i);
        }
    }

    public void removeItemFormWatching(Item item){
        //keep the saved state aligned with the watched items
        synchronized (itemsToWatch){
            int index=itemsToWatch.indexOf(item);
            if(index>=0){
                itemsToWatch.removeElementAt(index);
                itemsState.removeElementAt(index);
            }
        }
    }

    /**
     * Blocks for up to one 250 ms sleep plus any listener call in progress, because run() releases
     * lockHolder only after it leaves its loop.
     */
    public void stopWatcher(){
        stop = true;
		synchronized (lockHolder){
			//wait until run() leaves its loop
		}
    }

    public void resumeWatcher(){
        saveItemsState();
        pauseWatch = false;
    }
    public void pauseWatcher(){
        pauseWatch = true;
    }

    public void run(){
        synchronized (lockHolder){
            while(!stop){
                try{sleep(250);}catch(Exception e){}
                if(stop) break;
                // A paused pass still sleeps first, so polling restarts within 250 ms of
                // resumeWatcher.
                if(pauseWatch) continue;
                synchronized (itemsToWatch){
                    for(int i=0;i<itemsToWatch.size();i++){
                        Item item=(Item)itemsToWatch.elementAt(i);
                        if(item.getClass()==CLASS_TextField){
                            TextField textField=(TextField)item;
                            String text=(String)itemsState.elementAt(i);
                            if(!text.equals(textField.getString())){
                                listner.itemStateChanged(item);
        						//save the new text, to catch the next change
                                itemsState.setElementAt(textField.getString(),i);
                            }
                        }if(item.getClass()==CLASS_ChoiceGroup){
                            ChoiceGroup choiceGroup=(ChoiceGroup)item;
                            int selectedIndex=((Integer)itemsState.elementAt(i)).intValue();
                            if(selectedIndex!=choiceGroup.getSelectedIndex()){
                                listner.itemStateChanged(item);
        						//save the new selected index, to catch the next change
                                itemsState.setElementAt(new Integer(choiceGroup.getSelectedIndex()),i);
                            }
                        }
                    }
                }
            }
        }
    }
}
