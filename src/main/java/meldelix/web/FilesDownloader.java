package meldelix.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

/**This class search for new files on the queue, download it, and notify the sender with the result
*/ 
public class FilesDownloader {
    private Display display;
    private Thread downloaderThread;
    private FilesDownloaderListner listner;
    private Vector vFiles;
    /**
     * Nothing resets this flag. Once it is set, the worker exits, and any thread started later by
     * tryAgain() exits at once.
     */
    private volatile boolean stopDownloaderThread;
    private boolean waitForFirstTime=true;

    public FilesDownloader(Display display,FilesDownloaderListner listner){
        this.display=display;
        this.listner=listner;
        vFiles = new Vector(50);
    }

    /**
    * Stop the thread For ever
    */
    public void stopDownloaderThread(){
        stopDownloaderThread=true;
    }
    /**
    * Put the file URL in the queue and start the download thread if it is not started yet
    */
    public void downloadFile(String fileURL) {
        synchronized(vFiles){//the worker thread removes files from the queue meanwhile
            Enumeration files = vFiles.elements();
            while(files.hasMoreElements()){
                // A URL still in the queue is ignored. One already taken by the worker can be
                // queued again.
                if(fileURL.equals(files.nextElement())) return;//I already have this file URL on the queue
            }
        }
        vFiles.addElement(fileURL);
        if(downloaderThread==null) initAndStartDownloaderThread();
    }

    public void downloadFileFirst(String fileURL) {
        // There is no duplicate check here, so the URL can appear in the queue twice.
        vFiles.insertElementAt(fileURL, 0);
        if(downloaderThread==null) initAndStartDownloaderThread();
    }
    private void initAndStartDownloaderThread(){
        downloaderThread=new Thread(){
            public void run(){
                threadRun();
            }
        };
        downloaderThread.start();
    }

    // trying again after fail
    void tryAgain () {
        // Restarts the worker only if it never started or has ended, for example after a listener
        // returned true.
        if (downloaderThread == null || ! downloaderThread . isAlive()) {
            initAndStartDownloaderThread();
        }
    }

    final void threadRun() {
        while(!stopDownloaderThread){//download files from the queue as they become available
            //wait once before the first download
            if(waitForFirstTime){
                waitForFirstTime=false;
                // Only the first pass of the first worker waits, because the flag is never set
                // back to true.
                try{Thread.sleep(1500);}catch(Exception x){showErroeMsg(x.getClass().getName(),x.getMessage());}
            }
            while(vFiles.size() == 0){
                if(stopDownloaderThread) return;//stop with 100ms delay ;))
                try{Thread.sleep(100);}catch(Exception x){showErroeMsg(x.getClass().getName(),x.getMessage());}
            }
            //get the first item in the queue
            String fileURL = (String) vFiles.firstElement();
            //removes the element from the queue
            vFiles.removeElement(fileURL);
            HttpConnection c = null;
            InputStream is = null;
            byte[] data = null;
            try {
                try{
                    c = (HttpConnection)Connector.open(fileURL);
                } catch (Exception conExc) {
                    if(listner.fileDownloaderConnectionOpenExcep(conExc,fileURL)){
                        return;//stop the thread for ever
                    }else{
                        // The finally block still runs here, with c and is both null.
                        continue;//go on with the next file in the queue
                    }
                }
                int rc = c.getResponseCode();
                if (rc != HttpConnection.HTTP_OK) {
                    // The URL is already off the queue, so a non-200 file is not retried.
                    listner.fileUnavailable(fileURL, rc);
                } else {
                    is = c.openInputStream();
                    c.getType();
                    // getLength() is -1 when no length is sent. That and 0 take the read-until-end
                    // branch.
                    int len = (int) c.getLength();
                    if(len > 0){
                        int bytesread = 0;
                        int actual = 0;
                        data = new byte[len];
                        while (bytesread != len && actual != -1) {
                            actual = is.read(data, bytesread, len - bytesread);
                            bytesread += actual;
                        }
                        if (bytesread != len) throw new IOException("the stream ended before its " + len + " bytes");
                    }else{
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        int n;
                        byte[] buffer = new byte[1024];
                        // Reads until end of stream. A 2500-byte body needs at least three reads:
                        // 1024, 1024 and 452.
                        while ((n = is.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                        data = out.toByteArray();
                    }
                    listner.fileDownloaded(fileURL,data);
                }
            } catch(Exception e) {
                // Only IOExceptions reach the listener, and false moves on to the next file. Other
                // exceptions show an error Alert, and the loop goes on.
                if (e instanceof IOException) {	
                    if(listner.fileDownloaderConnectionOpenExcep(e,fileURL)){
                        return;//stop the thread for ever
                    }
                } else {
                    showErroeMsg(e.getClass().getName(), e.getMessage());
                }
            }finally{
                try{
                    if(is!=null) is.close();
                    if(c!=null) c.close();
                }catch(Exception e){}
            }
        }
    }      

    void showErroeMsg(String title, String text) {
        // Replaces whatever is on screen. This is called from the worker thread.
        Alert alert = new Alert(title,text,null,AlertType.ERROR);
        display.setCurrent(alert);
    }

    public interface FilesDownloaderListner{

        /**Called when the downloaded done 
        */
        void fileDownloaded(String fileURL,byte[] data);

        /**Called when the HTTP response code is not 200
        */
        void fileUnavailable(String fileURL,int responseCode);

        /**Called when the connection to downloade the file is failed, the thread will stop
        for ever if it returns true, otherwise it goes on with the next file
        */
        boolean fileDownloaderConnectionOpenExcep(Exception e,String fileURL);
    } // end interface
} // end class
