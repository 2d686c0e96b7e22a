/*
 * Stores the app's persistent preferences (preferred language, the colour of Arabic text drawn as
 * an image, and a user name and password) through one SettingsManager opened under the name
 * "AppSettings". Each getter and setter passes its own SettingKey to that manager, and
 * closeRecordStores releases the manager's store through the AppSettingsInter interface.
 */
package evdetec.main;

import meldelix.CommonLibrary;
import meldelix.MidletInterface;
import meldelix.SettingsManager;

public class AppSettings implements MidletInterface.AppSettingsInter{

	private CommonLibrary lib;
	private MidletInterface midletInter;
	private SettingsManager mgr;

	//======================================================================
	//Public App Keys
	static final byte Lang_UnSpecified = 0;
	/**
	 * These codes are the values kept in the PreferedLang byte setting, whose key starts from
	 * Lang_UnSpecified (0), meaning no language has been chosen.
	 */
	static final byte Lang_Arabic = 1;
	static final byte Lang_English = 2;

	//===================================================================
	//Private Keys
	private SettingsManager.SettingKey k_PreferedLang			= new SettingsManager.SettingKey("PreferedLang", SettingsManager.Type.BYTE, new Byte(Lang_UnSpecified));
	/**
	 * Each key names its stored entry, fixes its Type and supplies an initial value; the accessor
	 * must match that Type, so BYTE keys are read with getSettingByteValue and INT keys with
	 * getSettingIntValue.
	 */
	private SettingsManager.SettingKey k_ColorOfArabicTextRenderedAsImage	= new SettingsManager.SettingKey("ColorOfArabicTextRenderedAsImage", SettingsManager.Type.INT, new Integer(CommonLibrary.Color_Black));
	private SettingsManager.SettingKey k_UserName					= new SettingsManager.SettingKey("UserName", SettingsManager.Type.STR, null);
	private SettingsManager.SettingKey k_Password					= new SettingsManager.SettingKey("Password", SettingsManager.Type.STR, null);

	/**
	 * If opening the manager fails, this constructor's name is added to the shared library's stack
	 * trace and the exception is rethrown, so no caller receives a settings object without a
	 * manager.
	 */
	public AppSettings(MidletInterface midletInter) throws Exception {
        this.midletInter = midletInter;
		this.lib = midletInter.getCommonLibraryObj();
        try{
			mgr = new SettingsManager("AppSettings");
        }catch (Exception e) {
            lib.addStackTrace("AppSettings()");
            throw e;
        }
	} // end ctor

	public byte get_PreferedLang() throws Exception{
		return mgr.getSettingByteValue(k_PreferedLang);
	}

	public void set_PreferedLang(byte languageCode) throws Exception{
		mgr.setSettingValue(k_PreferedLang, new Byte(languageCode));
	}

	public int get_ColorOfArabicTextRenderedAsImage() throws Exception{
		return mgr.getSettingIntValue(k_ColorOfArabicTextRenderedAsImage);
	}

	public void set_ColorOfArabicTextRenderedAsImage(int color) throws Exception{
		mgr.setSettingValue(k_ColorOfArabicTextRenderedAsImage, new Integer(color));
	}
	public String  get_UserName() throws Exception{
		return mgr.getSettingStringValue(k_UserName);
	}

	public void set_UserName(String text) throws Exception{
		mgr.setSettingValue(k_UserName, text);
	}
	public String get_Password() throws Exception{
		return mgr.getSettingStringValue(k_Password);
	}

	public void set_Password(String text) throws Exception{
		mgr.setSettingValue(k_Password, text);
	}



	// ------------- MidletIterface.AppSettingsInter ---------------------
	public void closeRecordStores() {
		mgr.closeRecordStore();
	}

} // end class
