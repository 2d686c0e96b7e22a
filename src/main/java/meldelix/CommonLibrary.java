package meldelix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class CommonLibrary
{
	public final MIDlet midlet;
	private final MidletInterface midletInter;
	Display display;

	private int  formWidth;  //Cached Var

	public final static int
		 SIM_Mobily = 1
		,SIM_STC    = 2
		,SIM_Zain   = 3;
	
	public final static int Color_Black = 0xff000000; //Black
	public final static int Color_White = 0xffffffff; //White
	

	public CommonLibrary(MidletInterface midletInter)
	{
		this.midletInter = midletInter;
		this.midlet = midletInter.getMideltObj();
		display = Display.getDisplay(midlet);
	}

	private Alert alert;
	/**
	 * One Alert instance is shared, so each call overwrites the title and text of any alert still
	 * on screen.
	 */
	private void initialAlert(){
		if(alert == null)
			alert = new Alert(null,null,null,null);
	}
	
	public void showErrorMsg(String title, String errorMsg){
		showErrorMsg(title, errorMsg, false);
	}
	
	public void showErrorMsg(String title, String errorMsg
			,Displayable nextDisplayable){
		showAlert(title, errorMsg, AlertType.ERROR, Alert.FOREVER, nextDisplayable, false);
	}
	
	public void showErrorMsg(String title, String errorMsg
			,boolean destroyAfterDismiss){
		showAlert(title, errorMsg, AlertType.ERROR, Alert.FOREVER, destroyAfterDismiss);
	}

	public void showAlert(String title ,String text ,AlertType alertType, int timeout
			,boolean destroyAfterDismiss){
		showAlert(title, text, alertType, timeout, display.getCurrent(), destroyAfterDismiss);
	}
	
	public void showAlert(String title ,String text ,AlertType alertType, int timeout
			,Displayable nextDisplayable){
		showAlert(title, text, alertType, timeout, nextDisplayable, false);
	}
	
	public void showAlertLater(int afterMilliseconds, Alert alert
			,Displayable nextDisplayable){
		// Only one pending request fits in these fields; a second call before the timer fires
		// overwrites them. The Timer is created once and reused.
		laterAlert = alert;
		nextDispAfterLaterAlert = nextDisplayable;
		TimerTask task = new LaterAlertTask(this);
		if(laterAlertTimer == null)
			laterAlertTimer = new Timer();
		laterAlertTimer.schedule(task, afterMilliseconds);
	}
	private Timer laterAlertTimer;
	/**
	 * Persists across calls. Once set, every later alert returns to this screen unless a new
	 * non-Alert target is given.
	 */
	Displayable nextDispAfterAlertDiss;
	Alert laterAlert;
	Displayable nextDispAfterLaterAlert; //Viriable for show later Alert
	
	private void showAlert(String title ,String text ,AlertType alertType, int timeout
			,Displayable nextDisplayable ,boolean destroyAfterDismiss){
		initialAlert();
		alert.setTitle(title);
		alert.setString(text);
		alert.setType(alertType);
		alert.setTimeout(timeout);
		// if nextDisplayble is Alert use nextDispAfterAlertDiss
		if( 
			!(nextDisplayable instanceof Alert) &&
			nextDisplayable != null
		){
			nextDispAfterAlertDiss =  nextDisplayable;
		}
		if(nextDispAfterAlertDiss != null){
			display.setCurrent(alert, nextDispAfterAlertDiss);
		}else{
			display.setCurrent(alert);
		}
		if(destroyAfterDismiss)
			new DestroyWhenAlertDismissed(nextDispAfterAlertDiss);
	}

	/**
	 * This is to be used when we need to display ane alert message and we need to work 
	 * in the next line (in the form) after finishing handling the alert.
	 * We may use it to display message then forward the user to the next form 
	 * but after the field data validation of the form have been checked.
	 * @param title
	 * @param text
	 * @param alertType
	 * @param timeout
	 * @param nextDisplayable
	 */
	public void showAlertSerially(String title ,String text ,AlertType alertType, int timeout
			,Displayable nextDisplayable){
		initialAlert();
		alert.setTitle(title);
		alert.setString(text);
		alert.setType(alertType);
		alert.setTimeout(timeout);

		// if nextDisplayble is Alert use nextDispAfterAlertDiss
		if( 
				!(nextDisplayable instanceof Alert) &&
				nextDisplayable != null
			){
			nextDispAfterAlertDiss =  nextDisplayable;
		}
		if(nextDispAfterAlertDiss != null){
			display.setCurrent(alert, nextDispAfterAlertDiss);
		}else{
			display.setCurrent(alert);
		}
		// Blocks the calling thread. It first waits up to about 1 s for the alert to appear, then
		// polls every 100 ms until the next screen is shown, or, with no target, until the alert
		// is gone.
		int counter = 0;
		while(! alert.isShown()){
			try {
				Thread.sleep(100);
				counter+=100;
				if(counter == 1000)break;
			} catch (Exception e) {}
		}
  	while( nextDispAfterAlertDiss != null ? ! nextDispAfterAlertDiss.isShown() : alert.isShown()){
		try {
			Thread.sleep(100);
		} catch (Exception e) {}
	}
}
	
	public class DestroyWhenAlertDismissed implements Runnable{
		Displayable currentDisplayable;
		public DestroyWhenAlertDismissed(Displayable currentDisplayable){
			this.currentDisplayable = currentDisplayable;
			Thread th = new Thread(this);
			th.start();
		}
		/**
		 * With no target screen, the MIDlet exits after 4 s. Otherwise it exits once the target
		 * becomes visible, which means the alert was dismissed.
		 */
		public void run() {
			if(currentDisplayable  == null){
				try{
					Thread.sleep(4000);//4 seconds
					midlet.notifyDestroyed();
					return;
				}catch (Exception e) {
				}
			}
			try {
				Thread.sleep(100);//Sleep to take time for the Alert to be shown
			} catch (Exception e) {}
			while( ! currentDisplayable.isShown()){
				try {
					Thread.sleep(100);
				} catch (Exception e) {}
			}
		  midlet.notifyDestroyed();
		}
	}
	
	public void showProgressAlert(String alertTitle ,String alertText
			, Displayable nextDisplayable,CommandListener listener){
		Alert sendingAlert = new Alert(alertTitle ,alertText ,null ,null);
		//Alert.FOREVER = -2
		sendingAlert.setTimeout(Alert.FOREVER);
		sendingAlert.setCommandListener(listener);
		// Adding any command removes the Alert's default dismiss command, so this alert stays up
		// until the code replaces it. Commands go to listener.
		Command emptyCommand = new Command("", Command.SCREEN ,0);
        sendingAlert.addCommand(emptyCommand);
		
		Gauge gauge = new Gauge(null,false,Gauge.INDEFINITE,Gauge.CONTINUOUS_RUNNING);
		try{
			sendingAlert.setIndicator(gauge);
		}catch(IllegalArgumentException e){} //Some MIDP implementations refuse every indicator; show the alert without it
		display.setCurrent(sendingAlert ,nextDisplayable);
	}
	
	public boolean loadKeysAndValuesFrom(String fileName, Hashtable ht){
    	return loadKeysAndValuesFrom(fileName, ht, midlet);
    }

	/**
	 * Load Keys and values Text file (Key=Value\n) into the Hashtable
	 * @param fileName
	 * @param ht - Hashtable 
	 * @return
	 */
	public static boolean loadKeysAndValuesFrom(String fileName, Hashtable ht
			,MIDlet midlet){
		InputStream inStr = null;
		try {
			// Keys longer than 50 bytes or values longer than 5000 bytes overflow these buffers.
			// The method then returns false, and entries already put in ht stay there.
			byte[] keyArr = new byte[50];
			byte[] valueArr = new byte[5000];
			int key = 0;
			int value = 0;
			int i;
			boolean collectingKey = true;
			inStr = midlet.getClass().getResourceAsStream(fileName);
			// The "key != 0" test lets a last line without a newline be stored: at end of input i
			// is -1, the pending entry is written, and the loop breaks.
			while( (i = inStr.read()) != -1 || key != 0){
				// CRLF endings are read as LF by skipping the '\r'.
				if( (char)i == '\r' ){
					i = inStr.read();
				}
				// Every line is stored, even with no '='. Such a line becomes a key with an empty
				// value, and a blank line stores "" as the key. Only the first '=' splits; later
				// ones stay in the value.
				if( (char)i == '\n' || i == -1){
					//Write key and value into the table
					String curKey = new String(keyArr ,0 ,key ,"UTF-8");
					String curValue =  new String(valueArr ,0 ,value ,"UTF-8");
					//For the MS windows notepad UTF-8 BOM
					if(curKey.length() > 0 && curKey.charAt(0) == (char) 65279)
						curKey = curKey.substring(1);
					if(curValue.indexOf("\\n") != -1)
						curValue = interpretNewLinesInKeyValue(curValue);
					//Zero the counts and the flag, associate with the HashTabel added one, loop back.
					ht.put(curKey ,curValue);
					if( (char)i != '\n') break;
					key = 0;
					value = 0;
					collectingKey = true;
				}else{
					if (collectingKey) {
						// if the character is equals to an equal =
						if( (char)i == '=' ){
							//Stop collecting the key characters
							collectingKey = false;
						}else{
							//Read the bytes to the temp array
							keyArr[key] = (byte)i;
							key++;
						}
					}else{
						//Parsing the value
						valueArr[value] = (byte)i;
						value++;
					}
				}
			}//while
		}catch(Exception e){
			// A missing resource also ends here with false. The close in finally then fails
			// silently on null.
			return false;
		}finally{
			try{ inStr.close(); }catch(Exception e){}
		}
		return true;
	}
	
	/**
	 * Interpret the new line from text representation \\n to internal code representation '\n'
	 * @param keyValueString
	 * @return
	 */
	static String interpretNewLinesInKeyValue(String keyValueString){
		String backSplash_n = "\\n";
		int indexOfBackSplash_n = 0;
		while(true){
			// Each literal backslash-n becomes a real newline. Searching restarts at the replaced
			// position.
			indexOfBackSplash_n = keyValueString.indexOf(backSplash_n ,indexOfBackSplash_n );
			if(indexOfBackSplash_n != -1){ //Characters seen in the text \n
				keyValueString = 
					keyValueString.substring(0 ,indexOfBackSplash_n) 
					+ "\n"
					+ keyValueString.substring(indexOfBackSplash_n + 2);
			}else{
				break;
			}
		}
		return keyValueString;
	}
	
	/**
	 * Read UTF8 Text file from the Resource 
	 * @param filename
	 * @param midlet
	 * @return
	 * @throws Exception
	 */

	public String readUTF8TextFromResourceFile(String filename) throws Exception {
		return readUTF8TextFromResourceFile(filename, midlet);
	}
	
	public static String readUTF8TextFromResourceFile(String filename,MIDlet midlet) throws Exception {
		// Class.getResourceAsStream resolves names without a leading '/' relative to the class's
		// package, so the name is made absolute.
		if(!filename.startsWith("/") )filename = "/" + filename;
		String  s = null;
		InputStream in = midlet.getClass().getResourceAsStream(filename);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] littleByteArr = new byte[1024];
		int length;
		while( (length = in.read(littleByteArr)) > 0 )
			out.write(littleByteArr ,0 ,length);
		in.close();
		s = new String(out.toByteArray() ,"UTF-8");
		// All '\r' are removed before the BOM check, so the text only ever contains '\n' line
		// ends.
		s=replace( s,"\r","");//for windows format support
		//For the MS windows notepad UTF-8 BOM
		if(s.length() > 0 && s.charAt(0) == (char)65279)
			s = s.substring(1);
		return s;
	}
	
	
	/**
	 * Converting a String into a safe URL String.
	 * @param s String
	 * @return The UTF8 string in %xx format.
	 */
	public static String urlEncode(String s) {
        StringBuffer ret = new StringBuffer();
        byte[] byteArr = null;
		try{
			byteArr = s.getBytes("UTF-8");
		}catch(Exception e){
			System.out.print("ERROR: urlEncode failed for string: " + s);
			return s;
		}
        ByteArrayInputStream bIn = new ByteArrayInputStream(byteArr);
        for(int c = bIn.read();c >= 0;c = bIn.read()){
            if((c >= 'a' && c <= 'z')
            || (c >= 'A' && c <= 'Z')
            || (c >= '0' && c <= '9')
            || c == '.' || c =='-' || c == '*' || c == '_') {
                ret.append((char)c);
            } else if (c == ' ') {
                // Form-style encoding: space becomes '+', not "%20".
                ret.append('+');
            } else {
                // Bytes under 0x80 that are not in the safe set are single-byte UTF-8. Larger lead
                // bytes decide how many continuation bytes are copied with them: 0xC0-0xDF one,
                // 0xE0-0xEF two, 0xF0 and up three.
                if (c < 0x080) {
                    appendHex(c, ret);
                } else if (c < 0x0e0) {
                    appendHex(c, ret);
                    appendHex(bIn.read(), ret);
                } else if (c < 0x0f0) {
                    appendHex(c, ret);
                    appendHex(bIn.read(), ret);
                    appendHex(bIn.read(), ret);
                } else {
                    appendHex(c, ret);
                    appendHex(bIn.read(), ret);
                    appendHex(bIn.read(), ret);
                    appendHex(bIn.read(), ret);
                }
            }
        }
        return ret.toString();
    }
    private static void appendHex(int value, StringBuffer buff) {
        buff.append('%');
        // Pads to two hex digits, lowercase as Integer.toHexString gives them. Example: 10 gives
        // "%0a" and 0xC3 gives "%c3".
        if (value < 0x10) buff.append('0');
        buff.append(Integer.toHexString(value));
    }
	
	private String stackTrace = "";
	public void showException(Exception exc)
	{
		// Exits the MIDlet after the alert is dismissed. The trace is not cleared here.
		showErrorMsg(exc.getClass().getName()
				, exc.getMessage() + " Trace:" + stackTrace
				,true);
	}
	
	/**
	 * Show the exception but don't exit the Midlet
	 * @param exc
	 */
	public void showExceptionDontExit(Exception exc){
		showErrorMsg(exc.getClass().getName()
				,exc.getMessage() + " Trace:" + stackTrace);
		stackTrace = "";//reset the stack trace
	}

	
	public void addStackTrace(String trace){
		// Newest entry first. Example: addStackTrace("a") then addStackTrace("b") gives "b;a;".
		stackTrace = trace + ";" + stackTrace;
	}
	
	
	/**
	 * Replaces all instances of oldString with newString in line.
	 * @param target String to repleace the substring in it.
	 * @param OldStr the substring that will be replaced by newStr
	 * @param newStr substring to repleace OldStr with in it.
	 * @return
	 */
	public static String replace(String target, String OldStr, String newStr) {
		int start = target.indexOf(OldStr);
		if (start==-1){
			return target;
		}
		int lengthOfOld = OldStr.length();
		char[] targetChars = target.toCharArray();
		StringBuffer buffer = new StringBuffer();
		int copyFrom = 0;
		// Copies the text between matches and appends newStr for each match. Searching resumes
		// after the replaced text, so newStr is never rescanned.
		while (start != -1) {
			buffer.append (targetChars, copyFrom, start-copyFrom);
			buffer.append(newStr);
			copyFrom = start + lengthOfOld;
			start = target.indexOf (OldStr, copyFrom);
		}
		buffer.append (targetChars, copyFrom, targetChars.length-copyFrom);
		return buffer.toString();
	}
	
	public static String removeChar(String s, char c) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != c) {
                sb.append(s.charAt(i));
            }
        }
        return sb.toString();
	}
	
	/**
	 * Splits the given string on every occurrence of the delimiter
	 * @param str String given
	 * @param delimiter - String
	 * @return
	 */
	public static String[] split(String str, String delimiter) {
		if (str == null) return null;
		if (str.equals("")) return new String[] {""};
		
		Vector parts = new Vector();
		// Example: "1.23.45" with "." gives {"1","23","45"}. A trailing delimiter adds an empty
		// last element, null gives null, and "" gives {""}.
		int j=0, jMax=delimiter.length(), start=0;
		
		for (int i=0; i<str.length(); i++) {
			if (str.charAt(i) == delimiter.charAt(j)) {
				if (++j == jMax) {
					parts.addElement(str.substring(start, i-jMax+1));
					start=i+1;
					j=0;
				}
			}
			else j=0;
			
			// Add final portion of string
			
			if (i == str.length()-1) { 
				parts.addElement(str.substring(start));
			}
		}
		
		String[] strArr = new String[parts.size()];
		parts.copyInto(strArr);
		return strArr;
	}

	boolean isArabicLeter(char arbChar){
		// Accepts 1569-1594 (0x621-0x63A) and 1600-1610 (0x640-0x64A).
		int arbugyIntChar = (int) arbChar;
		// Check if this character is Arabic leter
		// Leters From character code 1569 to 1594
		if(arbugyIntChar >= 1569 && arbugyIntChar <= 1594)return true;
		// Consider Tatweel character also(ـ)
		if(arbugyIntChar >= 1600 && arbugyIntChar <= 1610)return true;
		return false;
	}
	
	boolean isDeviceLocaleArabic(){
		String sysLocal = System.getProperty("microedition.locale");
		// Matches "ar" anywhere in the locale string, for example "ar-SA".
		if(sysLocal.indexOf("ar") == -1)
			return false;
		return true;
	}
	
	/**
	 * Read some bytes from the developer png image 
	 * to determine weather if the icon has been used in the Game from the start untouched or not.
	 * In case that it has not been touched return True
	 * @return
	 */
	public boolean isDeveloperImageUntouched(){
		InputStream stream = null;
		try{
			// True only when the byte at offset 910 equals 38. A missing resource gives false
			// through the catch. A short file reads -1 and also gives false.
			stream = this.getClass().getResourceAsStream("/meldelix.png");
			int counter = 0;
			while(true){
				counter++;
				if(counter == 911) break;
				stream.read(); // to walk on the file
			}
			int value = stream.read();
			stream.close();
			if(value == 38)
				return true;
			else
				return false;
		}catch(Exception exc){
			try {
				stream.close();
			} catch (Exception e2) {}
			return false;
		}
	}
	
	public static boolean isSMSCEmpty(){
		// "jbed" platforms are always reported as having an SMSC.
		if(System.getProperty("microedition.platform").toLowerCase().equals("jbed"))
			return false;
		String smsc = null;
		try{
			smsc = System.getProperty("wireless.messaging.sms.smsc");
		}catch (Exception e) {
			// A property read that throws is treated the same as an empty SMSC.
			return true;
		}
		if(smsc == null) return true;
		if(smsc.equals("")) return true;
		return false;
	}
	
	public static int getSIMOperator(){
		String smsc = null;
		try{
			smsc = System.getProperty("wireless.messaging.sms.smsc");
		}catch (Exception e) {
			return -1;
		}
		// -1 means unreadable, empty or unrecognised. Matching is by substring, so a leading '+'
		// or other prefix in the SMSC does not matter.
		if(smsc == null || smsc.equals("")) return -1;
		if(smsc.indexOf("966505031999") != -1 || smsc.indexOf("966505032999") != -1)
			return SIM_STC;
		else if(smsc.indexOf("966560100000") != -1)
				return SIM_Mobily;
		else if(smsc.indexOf("966590100880") != -1)
			return SIM_Zain;
		else 
			return -1;
	}
	
	/**
	 * Returns true if the SMS center belongs to STC or if the platform is an emulator
	 * @return
	 */
	public static boolean isSTC_SIM_Card(){
		String smsc = null;
		try{
			String platform = DeviceModel.getinstance().platformPorperty;
			// Emulator and "jbed" platforms count as SIM_STC without reading the SMSC.
			if(platform != null && 
					(platform.equals("j2me") || platform.equals("SunMicrosystems_wtk")
				|| platform.toLowerCase().equals("jbed")	)){
				return true;
			}
			smsc = System.getProperty("wireless.messaging.sms.smsc");
		}catch (Exception e) {
			return false;
		}
		if(smsc == null || smsc.equals(""))
			return false;
		if(smsc.indexOf("966505031999") != -1 || smsc.indexOf("966505032999") != -1){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Validate the given international number  
	 * (Just to handle the number if it is starts with + 
	 * or with international access code 00) 
	 * For Saudi number it migh start with 966)
	 * @param number String
	 * @return
	 */
	public boolean isValidInternationalPhoneNum(String number){
		// Checks only the prefix and a length of at least 4. Digits are not checked, so "+966"
		// passes.
		if(number.startsWith("+") || number.startsWith("00")){
			 //At least 'invalid TO number' to be returned 
			if (number.length() >= 4)
				return true;
		}
		return false;
	}
	
	/**
	 * Validate phone numbers in Saudi Arabia
	 * @param number
	 * @return
	 */
	public boolean isValidSaudiPhoneNum(String number){
		number = removeSaudiInetrCodePrefixIfExist(number);
		//The smallest lenght is 9 because Riyadh code is 1 number
		if(number.length() < 9)
			return false;
		// After normalising, valid numbers are 9 characters starting with '0' but not "05", or 10
		// characters starting with "05". Example: "+96611234567" gives "011234567", which is
		// valid.
		if(number.length() == 9){
			//If the phone number is 9 digits and start with 05
			//That is a mobile phone number
			if(number.startsWith("05")){
				return false;
				//Mobile phone numbers should be 10 articulate in Saudi Arabia.
			}
			if(number.charAt(0) == '0')
				return true;
			else
				return false;
		}else if(number.length() == 10){
			if(number.startsWith("05")){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * Validate mobile phone numbers in Saudi Arabia
	 * @param mobileNo
	 * @return
	 */
	public boolean isValidSaudiMobileNum(String mobileNo){
		mobileNo = removeSaudiInetrCodePrefixIfExist(mobileNo);
		//The smallest lenght is 10 because Riyadh code is 1 number
		if(mobileNo.length() < 10)
			return false;
		if(mobileNo.length() == 10){
			//If the phone number is 10 digits and start with 05
			//That is a mobile phone number
			if(mobileNo.startsWith("05")){
				return true;
				//Mobile phones should be 10 articulate in Saudi Arabia.
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * Remove Saudi international Access code from edges of the given number
	 * @param number String
	 * @return
	 */
	public String removeSaudiInetrCodePrefixIfExist(String number){
		// Example: "+966501234567" and "00966501234567" both give "0501234567".
		if(number.startsWith("+966"))
			number = "0" + number.substring(4);
		if(number.startsWith("00966"))
			number = "0" + number.substring(5);
		return number;
	}
	
	/**
	 * Merging two Byte arraies in on array
	 * @param one
	 * @param two
	 * @return byte array containing the two elements of one aray then the two elements of the second array
	 * in order
	 */
	public static byte[] merge(byte[] one ,byte[] two ){
		// Result length is one.length + two.length, with one's bytes first.
		byte[] combined = new byte[one.length + two.length];

		System.arraycopy(one,0,combined,0         ,one.length);
		System.arraycopy(two,0,combined,one.length,two.length);
		return combined;
	}
	
	public static String convertArabicIndicDigitsToEnglish(String str) {
		if (str == null) return null;
		if (str.length()==0) return str;
		char[] arr = str.toCharArray();
		for (int i=0; i<arr.length; i++) {
			// Only U+0660 to U+0669 are mapped; every other character is copied unchanged.
			switch (arr[i]) {
			case '\u0660':
				arr[i]='0';
				break;
			case '\u0661':
				arr[i]='1';
				break;
			case '\u0662':
				arr[i]='2';
				break;
			case '\u0663':
				arr[i]='3';
				break;
			case '\u0664':
				arr[i]='4';
				break;
			case '\u0665':
				arr[i]='5';
				break;
			case '\u0666':
				arr[i]='6';
				break;
			case '\u0667':
				arr[i]='7';
				break;
			case '\u0668':
				arr[i]='8';
				break;
			case '\u0669':
				arr[i]='9';
				break;
			}
		}
		return new String(arr);
	}
	
	//**********************
	//For Arabic Caochacters
	//**********************
	
	/**
	 * Adds the field to the form, moving its label into a separate item
	 * on devices that can not render the Arabic label beside the field box
	 * @param field
	 * @param frm
	 */
	public void addFieldToForm(TextField field ,Form frm){
		if(shouldSeparateFieldLabelFromFieldBox()){
			String label = field.getLabel();
			// The field's label is cleared and appended as a separate item just before the field,
			// so it is not shown twice.
			if(label != null && !label.equals("")){
				field.setLabel(""); //Removing the label of the filed and put it for SringItem
				addStringItemToForm(label, null, frm ,false);//as lable for the filed box
			}
		}
		frm.append(field);
	}
	

	public void addStringItemToForm(String label, String text ,Form frm){
		 addStringItemToForm(label, text, frm ,false);
	}
	
	/**
	 * Adding as StringItem at the current Form the given label and text
	 * Separate the label from the text if there was not enough room nither if there is no label. 
	 * (Used to separate Arabic maybe need to separate English text if size bigger than
	 * size of avilable screen)
	 * @param label
	 * @param text
	 * @param frm
	 */
	public StringItem addStringItemToForm(String label, String text ,Form frm
			,boolean isHyperLink){
		// Returns null when both are empty. Otherwise a StringItem is returned only for
		// hyperlinks, and even then the S60 image path with empty text and the UIQ3 path create
		// none, so callers must expect null.
		boolean emptyLabel = (label == null) || (label.equals(""));
		boolean emptyText = (text == null) || (text.equals(""));
		
		if( emptyLabel && emptyText)
			return null;
		DeviceModel device = DeviceModel.getinstance();
		boolean arabicLangSelected = midletInter.isArabicLangSelected();
		StringItem si = null;
		//Rendering Arabic Text in S60(3th S60 3rd)
		// So if the label bigger in width than the value of then owned field
		// It will hide the value field ex(Phone Number)
		if(
			(shouldSeparateStringItemLabelFromText())
			||
			(
			  device.isS605thEd  
			  && emptyLabel
			)
		){
			Font fontLabel = getSuitableFontForText(true ,device);	
			Font fontText = getSuitableFontForText(false ,device);
				if(device.isNokiaS602ndEdFP1 || device.isNokiaS602ndEdFP2){
					//Those 3 lines are already overcoming the shortage in NOKIA phones (Text bigger than width is not splited)
					if(!isHyperLink){
						if( ! emptyLabel )
							addArbicTextToFormForS602ndEd(label ,frm ,fontLabel);
						if( ! emptyText )
							addArbicTextToFormForS602ndEd(text ,frm ,fontText);
					}else{
						si = new StringItem(label ,text ,Item.HYPERLINK);
						si.setLayout(Item.LAYOUT_RIGHT | Item.LAYOUT_NEWLINE_AFTER);
						frm.append(si);
					}
				}else if(
						device.isS603rdEdFP1
						|| device.isS603rdEdFP2
						|| device.isS605thEd
						){
					// Images are 96.5% of the form width. Example: a 240 px form gives 231 px.
					int width = frm.getWidth() * 965 / 1000;
					if( ! emptyLabel){
						Image img = creatImageFromString(label, width ,fontLabel);
						//Adding the label as Image to overcome rendering of Arabic character
						ImageItem imgItem = new ImageItem(null ,img ,Item.LAYOUT_RIGHT ,null);
						frm.append(imgItem);
					}
					if( ! emptyText ){
						if(!isHyperLink){
							Image img = creatImageFromString(text, width ,fontText);
							//Adding the label as Image to overcome rendering of Arabic character
							ImageItem imgItem = new ImageItem(null ,img ,Item.LAYOUT_RIGHT ,null);
							frm.append(imgItem);
						}else{
							si = new StringItem(null ,text ,Item.HYPERLINK);
							si.setLayout(Item.LAYOUT_RIGHT | Item.LAYOUT_NEWLINE_AFTER);
							frm.append(si);
						}
					}
				}
			}else{
				if(device.isSonyEricssonUIQ3){
					addTextToFormForUIQ3(label ,text ,frm ,arabicLangSelected);
				}else{
					if(!isHyperLink)
						si = new StringItem(label, text);
					else
						si = new StringItem(label, text ,Item.HYPERLINK);
					if(device.isNokiaS602ndEdFP3)
						si.setFont(Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_BOLD , Font.SIZE_SMALL));
					if(arabicLangSelected)
						si.setLayout(Item.LAYOUT_RIGHT | Item.LAYOUT_NEWLINE_AFTER);
					else
						si.setLayout(Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_AFTER);
					frm.append(si);
				}
			}
		if(isHyperLink)
			return si;
		else
			return null;
	}

	Font 
	getSuitableFontForText(boolean isItemLabel ,DeviceModel device){
		// Returns null for devices not listed. Callers then fall back to their own default font.
		// When several flags are set, the last matching block wins.
		Font font = null;
		if(device.isNokiaS602ndEdFP1){
			if(isItemLabel)
				font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_BOLD
						, Font.SIZE_SMALL);
			else
				font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_PLAIN
						, Font.SIZE_SMALL);
		}
		if(device.isNokiaS602ndEdFP2){
			if(isItemLabel)
				font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_PLAIN
						, Font.SIZE_SMALL);
			else
				font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_BOLD
						, Font.SIZE_SMALL);
		}
		if(device.isS603rdEdFP1 || device.isS603rdEdFP2 || device.isS605thEd){
			if(isItemLabel)
				font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_PLAIN
						, Font.SIZE_SMALL);
			else
				font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_BOLD
						, Font.SIZE_MEDIUM);
		}
		return font;
	}

	boolean shouldSeparateFieldLabelFromFieldBox(){
		DeviceModel device = DeviceModel.getinstance();
		return
			midletInter.isArabicLangSelected()
			&&
			(
			device.isS603rdEdFP1 
			|| 
			device.isNokiaS602ndEdFP2 
			|| 
			device.isNokiaS602ndEdFP1
			);
	}

	boolean shouldSeparateStringItemLabelFromText(){
		DeviceModel device = DeviceModel.getinstance();
		return
			midletInter.isArabicLangSelected()
			&&
			(
			device.isS603rdEdFP1  
			|| 
			device.isS603rdEdFP2 
			||
			device.isNokiaS602ndEdFP2
			||
			device.isNokiaS602ndEdFP1
		);
	}
	
	private void addArbicTextToFormForS602ndEd(String txt ,Form frm ,Font font){
		// The width of the first form seen is cached and used for every later form.
		if(formWidth == 0 )
			formWidth = frm.getWidth();
		int screenW = formWidth - 2;
		if(font == null )
			font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_BOLD
					, Font.SIZE_SMALL);
		
		String[] lines = SplitTextIntoLines(txt, font,screenW);
		for(int i=0;i < lines.length;i++){
			String line = lines[i];
			// An empty StringItem takes no row, so a space keeps blank lines visible.
			if(line.equals(""))
				line =  " "; // To make a new line
			StringItem si = new StringItem("" ,line);
			si.setLayout(Item.LAYOUT_RIGHT | Item.LAYOUT_NEWLINE_AFTER);
			si.setFont(font);
			frm.append(si);
		}
	}
	
	private void addTextToFormForUIQ3(String label, String txt ,Form frm
			,boolean arabicLangSelected){
		boolean emptyLabel = false;
		if(label == null) emptyLabel = true;
		else if(label.equals("")) emptyLabel = true;
		if(txt == null) txt = "";
		if(arabicLangSelected){
			// Parentheses are swapped for the ornate forms: ')' becomes U+FD3E and '(' becomes
			// U+FD3F.
			char arabicRightParenthesis = (char) 0xFD3F;//'﴿'
			char arabicLeftParenthesis = (char)0xFD3E;//'﴾'
			txt = txt.replace(')' ,arabicLeftParenthesis);
			txt = txt.replace('(' ,arabicRightParenthesis);
		}
		int pos = 0;
		boolean exitLoop = false;
		boolean isFirstStringItem = true;
		while ( ! exitLoop){
			int indexOfNewLine = txt.indexOf("\n" ,pos);
			String paragraph;
			if(indexOfNewLine == -1){
				paragraph = txt.substring(pos);
				exitLoop = true;
			}else{
				paragraph = txt.substring(pos ,indexOfNewLine);
				//+1 because we need to move after new line character
				pos = indexOfNewLine + 1;
			}
			if(paragraph.equals(""))
				paragraph = " ";
			StringItem si = new StringItem("" ,paragraph);
			// Each paragraph between '\n' gets its own item, and only the first carries the label.
			if( !emptyLabel && isFirstStringItem ){
				si.setLabel(label);
			}
			if(arabicLangSelected)
				si.setLayout(Item.LAYOUT_RIGHT | Item.LAYOUT_NEWLINE_AFTER);
			else
				si.setLayout(Item.LAYOUT_NEWLINE_AFTER);
			// -1 leaves the height unlocked so it follows the content.
			si.setPreferredSize(500 ,-1);
			frm.append(si);
			isFirstStringItem = false;
		}
	}
	
	/**
	 * Renders the given text right aligned into a partly transparent image
	 * @param txt
	 * @param imageWidth
	 * @param font
	 * @return
	 */
	Image creatImageFromString(String txt ,int imageWidth ,Font font){
		final int width = imageWidth; //Should be the same as the form width 
		final int LineSpacing = 0;
		final int leftMargin = 0;
		final int rightMargin = 1;
		if(font == null)
			font = Font.getFont(/*Face*/Font.FACE_SYSTEM ,/*Style*/ Font.STYLE_BOLD,/*Size*/ Font.SIZE_MEDIUM);
		
		int fontHieght = font.getHeight();
		final int newlineIncrement= LineSpacing + fontHieght;
		String[] textLines = SplitTextIntoLines(txt ,font
				,width - leftMargin - rightMargin);
		
		//Correction variable to correct the hieght of image if the font was not ajasted well to the image
		int imageHieghtCorrection=0;
		int yOfLine; //up margin
		if(font.getSize() == Font.SIZE_MEDIUM){
			yOfLine = 1;
			imageHieghtCorrection = 1;
		}else{
			yOfLine = 2;
			imageHieghtCorrection = -1;
		}
		// Example with font height 15 and 3 lines: medium gives 1 + 45 + 1 = 47 px, any other size
		// gives 2 + 45 - 1 = 46 px.
		final int height = (yOfLine + newlineIncrement * textLines.length) + imageHieghtCorrection;
		
		Image mutable = Image.createImage(width ,height);
		Graphics g = mutable.getGraphics();
		//Try to imitate the same font color of the Arabic Text
		//To do that try to get the selected color of Arabic font
		int foregroundColor = 0;
		try {
			foregroundColor = midletInter.getAppSettings()
				.get_ColorOfArabicTextRenderedAsImage();
		} catch (Exception e) {
			// showException ends the MIDlet after its alert, and this method returns null, so
			// callers get no image.
			showException(e);
			return null;
		}
		int backgroundColor;
		// Any text colour other than black is drawn on black.
		if(foregroundColor == Color_Black) //Black
			backgroundColor = Color_White; //White
		else // Assume the Font color is white
			backgroundColor = Color_Black; //Black
		// Define the Blue components for the Colors
		int backgroundBlueComponent = 0x0000FF & backgroundColor;
		int foregroundBlueComponent = 0x0000FF & foregroundColor;
		g.setColor(backgroundColor);
		g.fillRect(0, 0, width, height);
		g.setColor(foregroundColor);
		g.setFont(font);
		int anchor = Graphics.TOP | Graphics.RIGHT;
		int xOfLine = width - rightMargin; // Right margin
		//For getting the Arbic BIDI correct and for correcting the position of the paranthies 
		//We should add the char 0x627 a space (space in order to be consistant with the txt format)
		//Before every line
		String enforceRTLPrefix = "\u0627 ";
		int enforceRTLPrefixWidth = font.stringWidth(enforceRTLPrefix);
		// Increase the coordinate of the line to reclaim the length of the prifix
		xOfLine = xOfLine + enforceRTLPrefixWidth;
		// Drawing each Line in the temp abgroundtColor Image
		for(int i=0;i < textLines.length;i++){
			String line = textLines[i];
			line = enforceRTLPrefix + line;
			g.drawString(line ,xOfLine ,yOfLine ,anchor);
			yOfLine += newlineIncrement;
		}
		int[] rgbData = new int[width * height];
		mutable.getRGB(rgbData, 0, width, 0, 0, width, height);
		// AlphaBlending the Imges
		int ab = 0, af = 0 // alpha
		,bg_r = 0, bg_g = 0, bg_b = 0 // background color
		,fg_r = 0, fg_g = 0, fg_b = 0; // foreground color
		// The background is more transparent on black (48) than on white (80). Either value keeps
		// totalAlpha positive for af in 0..255, so alphaBlend never divides by zero.
		ab = 80;
		if(backgroundColor == Color_Black)
			ab = 48;
		int backgroundColorWithAlpha = (ab << 24) | (backgroundColor & 0xffffff);
		bg_r = (backgroundColor >>> 16) & 0xff;
		fg_r = (foregroundColor >>> 16) & 0xff;
		bg_g = (backgroundColor >>> 8 ) & 0xff;
		fg_g = (foregroundColor >>> 8 ) & 0xff;
		bg_b =  backgroundColor         & 0xff;
		fg_b =  foregroundColor         & 0xff;

		int p_r = 0, p_g = 0, p_b = 0;
		
		// Background pixels get alpha ab, pixels exactly equal to the text colour stay fully
		// opaque, and every other pixel is an anti-aliased edge that is blended below.
		for (int i = 0; i < rgbData.length; i++) {
			// getRGB returns opaque pixels with alpha 0xff, which is why Color_Black and
			// Color_White carry the full alpha byte and can be compared directly.
			if (rgbData[i] == backgroundColor)
				rgbData[i] = backgroundColorWithAlpha;
			else if (rgbData[i] == foregroundColor)
				continue;
			else {
				// rgbData[i] is text color gradient
				// Getting the alpha according to the Blue color
				int blueComponent = rgbData[i] & 0x000000FF;//Getting the LSB Byte
				// Alpha comes from where the pixel's blue sits between background blue and text
				// blue, so the two blues must differ. Example on white with black text: pixel blue
				// 128 gives af = 255*(128-255)/(0-255) = 127.
				af =
					( 255 * ( blueComponent - backgroundBlueComponent ) /
						( foregroundBlueComponent - backgroundBlueComponent ) ) ;
				// Combined coverage of text over the partly transparent background. Example
				// af=127, ab=80: 127 + 80 - 10160/255 = 207 - 39 = 168.
				int totalAlpha = af + ab - af * ab / 255;
				p_r = alphaBlend(fg_r, af, bg_r, ab, totalAlpha);
	p_g = alphaBlend(fg_g, af, bg_g, ab, totalAlpha);
	p_b = alphaBlend(fg_b, af, bg_b, ab, totalAlpha);
	//Shift the color to our resulting color
	rgbData[i] = (totalAlpha << 24) | (p_r << 16) | (p_g << 8) | (p_b);
			}
		}
	Image immutable = Image.createRGBImage(rgbData ,width ,height ,true);
		return immutable;
	}

	//Used by creatImageFromString method
	int alphaBlend(int cf, int af, int cb, int ab, int at) {
		// alpha blend each chnnel
		return (cf * af * 0xFF + cb * ab * (0xFF - af)) / (at * 0xFF);
	}
	
	/**
	 * This method will split the text given in [txt] into lines with the font given in [font]
	 * and replace any word which is bigger than [maxLineWidth] with a line created from one word
	 * @param txt
	 * @param font
	 * @param maxLineWidth
	 * @return
	 */
	public static String[] SplitTextIntoLines(String txt ,Font font
			,int maxLineWidth){
		String error=null;
		try{
			Vector vecLines = new Vector(50);
			int ls=0, le=0; // Inclusive first char index and the last char index
			
			String line=null;
			// ls is the first character not yet emitted and le is the last break candidate. A
			// break happens only at a space or newline, so a word wider than maxLineWidth is
			// emitted as its own line, unsplit.
			for (int i = 0; i < txt.length(); i++) {
				char c = txt.charAt(i);
				// Kept only so the catch block can report which character failed.
				error="C="+String.valueOf(c)+",i="+String.valueOf(i)+",TextLen="+String.valueOf(txt.length());
				//Fixing a problem that may occur in the last reading character
				if(i == txt.length() -1 && c != '\n') {
					if(le > ls){
						String measureText = txt.substring(ls ,i + 1);
						int lineWidth = font.stringWidth(measureText);
						if(lineWidth > maxLineWidth){
							//Split as new line from where we started
							line = txt.substring(ls ,le);
							vecLines.addElement(line);
							ls = le + 1;
						}
					}
					le=i+1;
					line=txt.substring(ls,le);
					vecLines.addElement(line);
				}
				
				///////////////////////
				//should split the line on space character
				//Preconditions
				//+++++++++++
				//	-line that can nat be splited anymore should be added in the vector
				//	-(ls) is the index of the first character we hold not added in the vector yet
				///////////////////////
				if(c == ' '){
					String measureText = txt.substring(ls ,i);
					//when the first char is sapce
					if(le<=ls){le=i;}
					int lineWidth = font.stringWidth(measureText);
					if(lineWidth>maxLineWidth){
						//Split as new line from where we started
						line=txt.substring(ls,le);
						vecLines.addElement(line);
						ls=le+1;
					}
					le=i;
				}
				///////////////////////
				//should split the line before new line character
				//Preconditions
				//+++++++++++
				//	-line that can nat be splited anymore should be added in the vector
				//	-(ls) is the index of the first character we hold not added in the vector yet
				///////////////////////
				if( c == '\n'){
					if(le > ls){
						String measureText = txt.substring(ls ,i);
						int lineWidth = font.stringWidth(measureText);
						if(lineWidth > maxLineWidth){
							//Split as new line from where we started
							line=txt.substring(ls,le);
							vecLines.addElement(line);
							ls=le+1;
						}
					}
					le=i;
					line=txt.substring(ls,le);
					vecLines.addElement(line);
					ls=le+1;
				}
			}
			String[] lines = new String [vecLines.size()];
			//Copy the content of the vector to the allocated array of String
			vecLines.copyInto(lines); 
			return lines;
		}catch(Exception e){
			// Any exception is turned into four diagnostic lines instead of being thrown, so
			// callers always get an array. An empty txt gives an empty array.
			String[] lines = new String[4];
			lines[0] = "Error In spliting Lines";
			lines[1] = "Error Message:";
			lines[2] = e.getMessage();
			lines[3] = error;
			return lines;
		}
	}
	
	/**
	 * Compares between two versions of the client
	 * Format of any side: parts separated by dots ( ex. 1.23.45 )
	 * @param ver1
	 * @param ver2
	 * @return -1 if v1 < v2 ,0 if they are the same ,1 if v1 > v2  
	 */
	public int compareVersions(String ver1 ,String ver2){
		String[] 
		    arr1 = split(ver1 ,".")
		    ,arr2 = split(ver2 ,".");
		int maxPartsCount = arr1.length > arr2.length ? arr1.length : arr2.length;
		String 
			 partA = arr1[0]
			,partB = arr2[0];
		// From the second part on, each part is right-padded with zeros to the longer of the two,
		// then all parts are joined into one integer. Example "1.2" vs "1.10": 120 vs 110, so the
		// result is 1. "1.2" vs "1.2.5": 120 vs 125, so the result is -1.
		for(int i = 1;i < maxPartsCount;i++){
			int biggerPartLength = 0;
			String 
			pattA = ""
			,pattB = "";
			//Assigning pattern A
			if(arr1.length > i){
				biggerPartLength = arr1[i].length();
				pattA = arr1[i];
			}
			//Assigning pattern B
			if(arr2.length > i){
				if(biggerPartLength < arr2[i].length())
					biggerPartLength = arr2[i].length();
				pattB = arr2[i];
			}
			while(pattA.length() < biggerPartLength)
				pattA = pattA + "0";
			while(pattB.length() < biggerPartLength)
				pattB = pattB + "0";
			partA = partA + pattA;
			partB = partB + pattB;
		}
		// Non-numeric parts make Integer.valueOf throw NumberFormatException. Too many digits
		// overflow int and throw as well.
		int v1 = Integer.valueOf(partA).intValue()
		,v2 = Integer.valueOf(partB).intValue();
		if(v1 == v2)
			return 0;
		else if(v1 > v2)
			return 1;
		else
			return -1;
	}
	
	/**
	 * Format: x.yy or x.yy.zz ( ex. 1.23.45 )
	 */
	public boolean isClientVersionFormatValid(String ver){
		// Accepts only "d.dd" or "d.dd.dd". Example: "1.23" and "1.23.45" pass; "1.2" and "10.23"
		// fail.
		if(
				(ver.length() == 4 || ver.length() == 7) //Length can be 4 or 7 example 1.23.45
				&& Character.isDigit(ver.charAt(0))
				&& ver.charAt(1) == '.'
				&& Character.isDigit(ver.charAt(2))
				&& Character.isDigit(ver.charAt(3))
				){
				if(ver.length() == 4) return true; //first part is done presumed _1.12
				if(ver.charAt(4) == '.' && Character.isDigit(ver.charAt(5))  && Character.isDigit(ver.charAt(6)))
					return true;
				return false;
			}else{
				return false;
			}
	}
	
	public String getCurrentVersion(){
		// Returns null when the attribute is not defined.
		return midlet.getAppProperty("MIDlet-Version");
	}
}
