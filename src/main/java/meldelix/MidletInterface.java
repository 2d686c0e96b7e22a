package meldelix;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public interface MidletInterface {
    MIDlet getMideltObj();
    void closeApp();
    boolean isArabicLangSelected();
    interface AppSettingsInter{
        /**
         * Color to be used with text rendered as image. Such text can be a common string of text with English characters or unextracted arabic ligature.
         * 0xAARRGGBB
         */
    	int get_ColorOfArabicTextRenderedAsImage() throws Exception;
    }//AppSettingsInter{...}
    AppSettingsInter getAppSettings();
	Hashtable getHashtable();
	String getValue(String key);
	void conveyEvent(int eventId);
	CommonLibrary getCommonLibraryObj();
}
