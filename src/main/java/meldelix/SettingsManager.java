/*
 * Stores typed settings in one MIDP RecordStore: record 1 is an index of entries, each a UTF name,
 * an int type code and an int record ID, and every setting's value lives in its own later record,
 * written with DataOutputStream. Reads and writes first find a setting's record ID by scanning
 * that index for a matching name and Type. A miss returns 0, and the setting is then appended
 * together with its value, so the first read of a setting stores its default. The typed getters
 * only cast what getSettingValue returns, so a key's Type must match the wrapper the getter
 * expects.
 */
package meldelix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class SettingsManager {
	/**
	 * The one open store used by every method; clearRecordStore deletes it and reopens a fresh
	 * store under the same name.
	 */
	private RecordStore rsConfig;

	public SettingsManager(String settingsRecordStoreName)throws Exception {
		this.initializeRsConfig(settingsRecordStoreName);
	}

	private void initializeRsConfig(String settingsRecordStoreName) throws Exception {
		this.rsConfig = RecordStore.openRecordStore(settingsRecordStoreName, true);
		// A new store gets an empty first record before any setting is added, so record 1 is
		// always the index and every value record gets an ID of 2 or more.
		if(this.rsConfig.getNumRecords()==0){//if has just been created
			//Record #1  : index of the setting keys (name, type and record ID of each), filled when a setting is added
			//Record #2+ : one record of binary data per setting
			this.rsConfig.addRecord(null, 0, 0);
		}
	}

  /**
   * Each Type is a single shared instance, so getSettingRecordID can compare types with ==. The
   * VAL_ ints are the codes used in switches and written into the index.
   */
  public static class Type{
    public static final Type BOOL = new Type(1);
    public static final Type BYTE = new Type(2);
    public static final Type INT = new Type(3);
    public static final Type LONG = new Type(4);
    public static final Type STR = new Type(5);
    public static final Type BYTEARR = new Type(6);
    public static final int VAL_BOOL = 1;
    public static final int VAL_BYTE = 2;
    public static final int VAL_INT = 3;
    public static final int VAL_LONG = 4;
    public static final int VAL_STR = 5;
    public static final int VAL_BYTEARR = 6;
    public final int value;
    private Type(int val) { value = val; }
    /**
     * Unknown codes give null, and null never equals a key's Type, so such an index entry never
     * matches.
     */
    public static Type getObject(int val) {
    	switch(val){
    	case VAL_BOOL: return BOOL;
    	case VAL_BYTE: return BYTE;
    	case VAL_INT: return INT;
    	case VAL_LONG: return LONG;
    	case VAL_STR: return STR;
    	case VAL_BYTEARR: return BYTEARR;
    	default:
    		return null;
    	}
    }
  }//Type{...}
  public static class SettingKey{
    final String settingName;
    final Type settingType;
    private Object defaultValue;

    /**
     * The default must be exactly the wrapper class for the type, e.g. Type.INT with a Long
     * throws. A null default passes for any type.
     */
    public SettingKey(String settingName, Type type, Object defaultValue)throws Exception{
      boolean encounteredInvalidDefaultValueType = false;
      if(defaultValue!=null){
        Class objectType = defaultValue.getClass(); //wrapper class of the default value, never a primitive type
        switch(type.value){               
           case Type.VAL_BOOL: if(Class.forName("java.lang.Boolean") != objectType){ encounteredInvalidDefaultValueType=true; } break;
           case Type.VAL_BYTE: if(Class.forName("java.lang.Byte") != objectType){ encounteredInvalidDefaultValueType=true; } break;
           case Type.VAL_INT: if(Class.forName("java.lang.Integer") != objectType){ encounteredInvalidDefaultValueType=true; } break;
           case Type.VAL_LONG: if(Class.forName("java.lang.Long") != objectType){ encounteredInvalidDefaultValueType=true; } break;
           case Type.VAL_STR: if(Class.forName("java.lang.String") != objectType) { encounteredInvalidDefaultValueType=true; } break;
           // "[B" is the runtime class name of byte[].
           case Type.VAL_BYTEARR: if(Class.forName("[B") != objectType){ encounteredInvalidDefaultValueType=true; } break;
        }
      }
      if(encounteredInvalidDefaultValueType) throw new Exception("default value of the setting \""+settingName+"\" set to invalid type");

      this.settingName = settingName;
      this.settingType = type;
      this.defaultValue = defaultValue;
    }//SettingKey()
    /**
     * Unlike the constructor, this does not check the value's class against the type.
     */
    public void setDefaultValue(final Object defaultValue){
      this.defaultValue = defaultValue;
    }
  }//SettingKey{...}

  public boolean getSettingBoolValue(SettingKey key)throws Exception {
	  return ((Boolean)getSettingValue(key)).booleanValue();
  }
  public byte getSettingByteValue(SettingKey key)throws Exception {
	  return ((Byte)getSettingValue(key)).byteValue();
  }
  public int getSettingIntValue(SettingKey key)throws Exception {
	  return ((Integer)getSettingValue(key)).intValue();
  }
  public long getSettingLongValue(SettingKey key)throws Exception {
	  return ((Long)getSettingValue(key)).longValue();
  }
  public String getSettingStringValue(SettingKey key)throws Exception {
	  return (String)getSettingValue(key);
  }
  public byte[] getSettingByteArrValue(SettingKey key)throws Exception {
	  return (byte[])getSettingValue(key);
  }

  /**
   * Record ID 0 means the key is not in the index, because RMS IDs start at 1 and record 1 is the
   * index itself.
   */
  Object getSettingValue(final SettingKey key)throws Exception {
    int recordID = this.getSettingRecordID(key);
    Object resultObj;
    if(recordID==0){
      this.addSetting(key, key.defaultValue);
      resultObj = key.defaultValue;
    }
    else{ resultObj = extractValueFromByteArr(this.rsConfig.getRecord(recordID), key.settingType); }
    return resultObj;
  }

  /**
   * An existing setting is overwritten in its own record. The index is left as it is, since the
   * record ID does not change.
   */
  public void setSettingValue(final SettingKey key, final Object settingValue)throws Exception {
    int recordID = this.getSettingRecordID(key);
    if(recordID==0) this.addSetting(key, settingValue);
    else {
      byte[] valArrBytes = this.convertValueToByteArr(settingValue, key.settingType);
      int recordSize = 0;
      if(valArrBytes!=null) recordSize=valArrBytes.length;
      else valArrBytes=new byte[0]; //a null value is kept as an empty record, read back as null
      this.rsConfig.setRecord(recordID, valArrBytes, 0, recordSize);
    }
  }
  /**
   * The value record is added first because its new ID must be written into the index entry. For
   * example, the name "vol" takes a 2-byte length plus 3 bytes, then 4 bytes of type and 4 bytes
   * of ID, so 13 bytes are appended.
   */
  void addSetting(final SettingKey key, final Object settingValue)throws Exception {
    byte[] valArrBytes = this.convertValueToByteArr(settingValue, key.settingType);
    int recordSize = 0;
    if(valArrBytes!=null) recordSize=valArrBytes.length;
    // With null bytes and a size of 0, an empty record is created, which is later read back as
    // null.
    int recordID = this.rsConfig.addRecord(valArrBytes, 0, recordSize);

    //put the key in the first entry of the rs
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);
    dos.writeUTF(key.settingName);
    dos.writeInt(key.settingType.value);
    dos.writeInt(recordID);
    dos.close();
    byte[] settingKeyArr = bos.toByteArray(); byte[] firstRecordArr;
    firstRecordArr = rsConfig.getRecord(1);
    // getRecord(1) is null while the index is still empty, so the first entry becomes the whole
    // record.
    if(firstRecordArr==null) firstRecordArr=settingKeyArr; //avoid merging with an empty record
    else firstRecordArr = CommonLibrary.merge(firstRecordArr, settingKeyArr);
    this.rsConfig.setRecord(1,firstRecordArr,0, firstRecordArr.length);
  }

  /**
   * Scans entries in the order they were added and returns the first one whose name and type both
   * match. The same name under another Type is a separate setting with its own record.
   */
  int getSettingRecordID(final SettingKey key)throws Exception {
    byte[] firstRecordArr = this.rsConfig.getRecord(1);
    if (firstRecordArr == null) return 0;
    String settingName;
    Type settingType;
    int recordID = 0;
    //Create input streams
    ByteArrayInputStream bis = new ByteArrayInputStream(firstRecordArr);
    DataInputStream  dis = new DataInputStream(bis);
    // available() on a ByteArrayInputStream is the count of bytes still unread, so the loop ends
    // after the last full entry.
    while(dis.available()>0){
      settingName = dis.readUTF();
      settingType = Type.getObject(dis.readInt());
      recordID = dis.readInt();
      if(settingName.equals(key.settingName) && settingType==key.settingType){
        return recordID;
      }
    }
    return 0;
  }

  /**
   * A null value gives null, which callers store as an empty record. A string keeps writeUTF's
   * length prefix, while a byte array is written raw because the record holds nothing else.
   */
  byte[] convertValueToByteArr(final Object settingValue, final Type type)throws Exception {
	if(settingValue==null) return null;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);
    switch(type.value){
       case Type.VAL_BOOL: dos.writeBoolean(((Boolean)settingValue).booleanValue()); break;
       case Type.VAL_BYTE: dos.writeByte(((Byte)settingValue).byteValue()); break;
       case Type.VAL_INT: dos.writeInt(((Integer)settingValue).intValue()); break;
       case Type.VAL_LONG: dos.writeLong(((Long)settingValue).longValue()); break;
       case Type.VAL_STR: dos.writeUTF((String)settingValue); break;
       case Type.VAL_BYTEARR: dos.write((byte[])settingValue); break;
    }
    dos.close(); //Close the output stream
    byte[] valArrBytes = bos.toByteArray();
    return valArrBytes;
  }

  /**
   * Each type is read from the start of the record, matching the layout convertValueToByteArr
   * writes.
   */
  Object extractValueFromByteArr(final byte[] valArr, final Type type)throws Exception {
	if(valArr==null) return null;
    Object resultObj = null;
    ByteArrayInputStream bis = new ByteArrayInputStream(valArr);
    DataInputStream  dis = new DataInputStream(bis);
    switch(type.value){
       case Type.VAL_BOOL: resultObj = new Boolean(dis.readBoolean()); break;
       case Type.VAL_BYTE: resultObj = new Byte(dis.readByte()); break;
       case Type.VAL_INT: resultObj = new Integer(dis.readInt()); break;
       case Type.VAL_LONG: resultObj = new Long(dis.readLong()); break;
       case Type.VAL_STR: resultObj = dis.readUTF(); break;
       case Type.VAL_BYTEARR: resultObj = valArr; break;
    }
    dis.close();
    return resultObj;
  }
  public void closeRecordStore(){
    try{
      if(rsConfig!=null) rsConfig.closeRecordStore();
    }
    catch (Exception ex){
    	System.out.println(ex.getMessage());
    }
  }
  /**
   * Deletes the whole store, so every setting goes back to its default on the next read. Errors
   * are printed, not thrown.
   */
  public void clearRecordStore(){
    String recordStoreName = null;
    try{
      recordStoreName = this.rsConfig.getName();
      this.rsConfig.closeRecordStore();
      RecordStore.deleteRecordStore(recordStoreName);

      this.initializeRsConfig(recordStoreName);
    }
    catch (Exception ex){
    	System.out.println("SettingsManager.deleteRecordStore(): "+ex.getMessage());
    	try{ this.initializeRsConfig(recordStoreName); }catch (Exception e){} //keep the store open for later calls
    }
  }
}
//class SettingsManager {...}
