package meldelix.web;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import meldelix.CommonLibrary;

/**
 * Keeps files as RMS records. Record 1 is an index of [UTF name][int record ID] entries in the
 * order stored. Every other record holds one file's bytes.
 */
public class FilesStore{
    private RecordStore rs;
    public int recordStoreMaxSize = 0;

    /* in the 1st record we are going to map each file name to the record ID number the mapping
    schema will be [fileName_UTF][recordID_INT] for every stored file */

    public FilesStore(String recordStoreName)throws Exception{
        initializeRsConfig(recordStoreName);
    }

    private void initializeRsConfig(String recordStoreName)throws Exception{
        rs = RecordStore.openRecordStore(recordStoreName, true);
        // Reserves record 1 for the index, so file records get IDs from 2 and 0 can mean "not
        // found".
        if(rs.getNumRecords()==0)rs.addRecord(null,0,0);
        // The limit is computed only once. When clearRecordStore() reopens the store, the old
        // value is kept because it is no longer 0.
        if(recordStoreMaxSize==0) recordStoreMaxSize = getMaxSizeRsCanOccupy();
    }

    public int getMaxSizeRsCanOccupy(){
        try{
            // Total usable size is used plus free, e.g. 30000 + 70000 gives 100000. It is 0 on
            // failure.
            return rs.getSizeAvailable()+rs.getSize();
        }catch(Exception e){
            System.err.println("Exception thrown when calling rs.getSizeAvailable() or rs.getSize()");
            return 0;
        }
    }

    /**Store a file in the default RMS
    */
    public void storeFile(String fileName, byte[] data)throws Exception{
        // A null or empty name, or null or empty data, is ignored without any error.
        if(fileName == null || fileName.equals("") || data == null || data.length == 0) return;
        //clear the record store when the file doesn't fit in it
        if(data.length > rs.getSizeAvailable() || data.length > recordStoreMaxSize-rs.getSize()){
            clearRecordStore();
        }

        //Before we save the file, lets see if we have already saved it before
        int recordID = getFileRecordID(fileName);
        // For a known name, the bytes are replaced in place and the index is left unchanged.
        if(recordID != 0)
        {
            rs.setRecord(recordID, data, 0, data.length);//overwrite the record's data
            return;
        }
        //a new file to store
        recordID = rs.addRecord(data, 0, data.length);//add a record to the RecordStore
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        dout.writeUTF(fileName);
        dout.writeInt(recordID);
        dout.close();
        byte[] fileIndexData = bout.toByteArray();

        // An empty record 1 returns null, so the first entry becomes the whole index.
        byte[] firstRecordData = rs.getRecord(1);
        if(firstRecordData == null){
            firstRecordData = fileIndexData;
        }else{
            firstRecordData = CommonLibrary.merge(firstRecordData, fileIndexData);
        }
        rs.setRecord(1, firstRecordData, 0, firstRecordData.length);
    }

    private void deleteOldestFile()throws Exception{
        byte[] firstRecordData = rs.getRecord(1);
        if( firstRecordData == null) return;

        //We do the following:
        //1. Go to the start of the first record's data
        //2. read the record ID of the first file
        //3. delete the file's own record, which is not the first record
        //4. delete the first file's entry from the first record
        ByteArrayInputStream bin = new ByteArrayInputStream(firstRecordData);
        DataInputStream din = new DataInputStream(bin);

        din.readUTF();//skip the file name
        int recordID = din.readInt();//get the record ID of the first file

        int numbBytes = bin.available();
        // offset is the number of bytes already read. For example, a 5-character ASCII name gives
        // 2+5+4 = 11. Only the rest is kept, which drops the first entry.
        int offset = firstRecordData.length-bin.available();

        int size = rs.getSize();
        rs.setRecord(1, firstRecordData, offset, numbBytes);
        size = rs.getRecordSize(recordID);
        rs.deleteRecord(recordID);
        size = rs.getSize();
    }

    public byte[] getFile(String fileName){
        try{
            int recordID = getFileRecordID(fileName);

            if (recordID == 0) return null;
            return rs.getRecord(recordID);
        }catch(Exception e){
            printException(e);
        }
        return null;
    }

    public int getFileRecordID(String fileName)throws Exception{
        byte[] firstRecordData = null;
        try{
            firstRecordData =  rs.getRecord(1);
        }catch(Exception e){
            System.err.println(e.getClass().getName()+": "+e.getMessage());
        }
        // Returns 0 when record 1 can't be read or is empty. A truncated entry makes readUTF or
        // readInt throw.
        if(firstRecordData == null) return 0;
        ByteArrayInputStream bin = new ByteArrayInputStream(firstRecordData);
        DataInputStream din = new DataInputStream(bin);

        int recordID;
        String name;
        while(din.available() > 0){
            name = din.readUTF();
            recordID = din.readInt();
            if(name.equals(fileName)){
                return recordID;
            }
        }
        return 0;
    }

    public boolean isFileStored(String fileName){
        try{
            int recordID = getFileRecordID(fileName);
            if(recordID > 0){
                return true;
            }else{
                return false;
            }
        }catch(Exception e){
            return false;
        }
    }

    public void closeRecordStore(){
        try{
            if(rs != null) rs.closeRecordStore();
        }catch(Exception e){
            printException(e);
        }
    }

    public void clearRecordStore(){
        String recordStoreName = null;
        try{
            recordStoreName = rs.getName();
            rs.closeRecordStore();
            // A record store must be closed before it can be deleted.
            RecordStore.deleteRecordStore(recordStoreName);
            initializeRsConfig(recordStoreName);
        }catch (Exception ex) {
            System.out.println("FilesStore clearRecordStore(): "+ex.getMessage());
            // Reopens the store under the same name so that later calls still have rs.
            try{ initializeRsConfig(recordStoreName); }catch(Exception e){} //keep the store open for later calls
        }
    }

    private void printException(Exception e){
        System.out.println(e.getClass().getName()+": "+e.getMessage());
    }
}
