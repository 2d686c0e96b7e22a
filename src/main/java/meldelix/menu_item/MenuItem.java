/*
 * Holds one node of a menu tree and builds such trees from a menu-design byte format. Each node
 * keeps two names, two command strings, two info texts, a destination number and an optional image
 * file name, plus links to its parent and a fixed-size array of children. MDFileReader deciphers
 * the bytes by subtracting a one-byte key and reads the root record from the head of the data. It
 * then walks the rest, where '{' followed by a count and ')' opens a child list and '}' closes it,
 * creating each child through creatChild. Info texts stay as raw bytes until first asked for, and
 * an empty destination number is inherited from the nearest ancestor that has one.
 */
package meldelix.menu_item;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.List;

public class MenuItem
{
    public String   aName;
    public String   eName;
    public MenuItem parent;
    public MenuItem[] childs;
    public String   aCmd, eCmd;
    private String  aInfo, eInfo;
    /**
     * Raw UTF-8 bytes of the info texts as cut from the design data; they are decoded into aInfo
     * and eInfo only on first read.
     */
    private byte[]  arr_aInfo, arr_eInfo;

    private String  destNum;
    public String   imageFile;
    public List     associatedList;
    public UIListInter      associatedUIListAr;
    public UIListInter      associatedUIListEn;
    public boolean  langOfAssocaitedList;

    /**
     * Copies bytes from beginIndex up to, but not including, endIndex into a new array. A
     * zero-length range leaves arr_aInfo unchanged, so an item whose field was empty keeps null
     * and get_aInfo returns the empty string.
     */
    public void set_arr_aInfo( byte[] srcArr, int beginIndex, int endIndex )
    {
        int length = endIndex - beginIndex;
        if ( length == 0 ) return;
        arr_aInfo = new byte[ length ];
        System.arraycopy( srcArr, beginIndex, arr_aInfo, 0, length );
    }
    /**
     * Same rules as set_arr_aInfo, for the second info field.
     */
    public void set_arr_eInfo( byte[] srcArr, int beginIndex, int endIndex )
    {
        int length = endIndex - beginIndex;
        if ( length == 0 ) return;
        arr_eInfo= new byte[ length ];
        System.arraycopy( srcArr, beginIndex, arr_eInfo, 0, length );
    }

    /**
     * Decodes the bytes once and caches the string in aInfo, so later calls return it directly. If
     * decoding throws, aInfo stays null, null is returned, and the next call tries again.
     */
    public String get_aInfo()
    {
        if ( aInfo == null )
        {
            if ( arr_aInfo == null )
                aInfo = "";
            else
                try{
                     aInfo = new String( arr_aInfo, 0, arr_aInfo.length, "UTF-8" );
                  }
                catch ( Exception e )
                {
                }
        }
        return aInfo;
    }

    /**
     * Mirrors get_aInfo for eInfo and arr_eInfo.
     */
    public String get_eInfo()
    {
        if ( eInfo == null )
        {
            if ( arr_eInfo == null )
                eInfo = "";
            else
                try{
                     eInfo = new String( arr_eInfo, 0, arr_eInfo.length, "UTF-8" );
                }
                catch ( Exception e )
                {
                }
        }
        return eInfo;
    }

    /**
     * A non-null value here wins over the stored bytes, since get_aInfo decodes only while aInfo
     * is null; passing null makes the next read decode the bytes again.
     */
    public void set_aInfo( String info )
    {
        aInfo = info;
    }

    public void set_eInfo( String info )
    {
        eInfo = info;
    }

    /**
     * Next free slot in childs for creatChild; insertChild also advances it.
     */
    private int currentChildsCount = 0;

    /**
     * Allocates the array with every slot null; creatChild then fills the slots in order, so
     * exactly length calls fit before an array index error.
     */
    public void creatChildsArray( int length )
    {
        childs = new MenuItem[ length ];
    }

    /**
     * Links the new child both ways and places it in the next free slot.
     */
    public MenuItem creatChild()
    {
        MenuItem child = new MenuItem();
        child.parent = this;
        childs[ currentChildsCount ] = child;
        currentChildsCount ++;
        return child;
    }

    /**
     * Builds a new array one longer, with mnu at index and the later children shifted right; an
     * index equal to childs.length appends. Example: childs {A, B} and index 1 give {A, mnu, B}.
     * An index above the length does nothing.
     */
    public void insertChild( int index, MenuItem mnu )
    {
        if ( index > childs.length ) return ;
        MenuItem[] temp = new MenuItem[ childs.length + 1 ];
        for ( int i = 0 ; i < temp.length ; i++ )
        {
            if ( i < index ) temp[ i ] = childs[ i ];
            if ( i == index ) temp[ i ] = mnu;
            if ( i > index ) temp[ i ] = childs[ i - 1 ];
        }
        childs = temp;
        currentChildsCount ++;
        mnu.parent = this;
    }

    /**
     * Returns the child index at each level from the root down, as decimal digits with no
     * separator; the root gives the empty string. Each index is appended with its digits reversed
     * and the whole buffer is reversed once at the end, which gives root-first order while keeping
     * multi-digit indices intact. Example: index 12 under index 3 under the root appends "21" then
     * "3", giving "213", reversed to "312".
     */
    String getItemPath( )
    {
        if ( parent == null ) return "";
        MenuItem menuItem = this;
        StringBuffer path = new StringBuffer();
        do
        {
            // Identity comparison finds this node's position among its parent's children.
            for ( int i = 0 ; i < menuItem.parent.childs.length ; i++ )
                if ( menuItem.parent.childs[ i ] == menuItem )
                {
                    path.append( new StringBuffer().append( i ).reverse() );
                    menuItem =  menuItem.parent;
                    break;
                }
        }
        while ( menuItem.parent != null );
        path.reverse();
        return path.toString();
    }

    /**
     * Prefix, including its trailing space, that marks aCmd as a special function command.
     */
    public static final String SpecialFuncationCommand = "$SF ";

    /**
     * Example: aCmd "$SF 7 x y" gives "7", and "$SF 7" also gives "7".
     */
    public String getSFID()
    {
        String cmd = aCmd;
        // Verify that aCmd is a special function command.
        if ( cmd.startsWith( SpecialFuncationCommand ) == false ) return null;
        // Remove the prefix ( $SF ).
        int startIndex = SpecialFuncationCommand.length();
        // Find the next space after the $SF prefix.
        int endIndex = cmd.indexOf( ' ', startIndex );
        // If there is not any space after the $SF prefix then return the rest of the command without any additional params.
        if ( endIndex == -1 ) return cmd.substring( startIndex );
        else return cmd.substring( startIndex, endIndex );
    }

    /**
     * The prefix is not checked, only its length skipped, so the result is meaningful only for
     * commands that pass hasSpecialFunctionCmd. Example: "$SF 7 x y" gives "x y", while "$SF 7"
     * gives null.
     */
    public String getSFAddParams()
    {
        String cmd = aCmd;
        // Remove the prefix ( $SF ).
        int startIndex = SpecialFuncationCommand.length();
        // Find the next space after the $SF prefix.
        startIndex = cmd.indexOf( ' ', startIndex );
        // If there is not any space after the $SF prefix then return null.
        if ( startIndex == -1 ) return null;
        // Increase the startIndex by 1 to escape the space character.
        startIndex ++;
        // Return the Additional params contained in the cmd.
        return cmd.substring( startIndex );
    }

    public boolean hasSpecialFunctionCmd()
    {
        return aCmd.startsWith( SpecialFuncationCommand );
    }

    /**
     * An empty value is replaced by the first non-empty destNum found while walking up through the
     * ancestors, and the result is stored in this item. The search therefore runs once, and later
     * changes to an ancestor's number are not seen here. Needs destNum to be non-null, as it is
     * for items read by readMenuItemData.
     */
    public String getDestNum()
    {
        if ( destNum.length() == 0 )
        {
            MenuItem menuItem = this;
            do
            {
                menuItem = menuItem.parent;
                destNum = menuItem.destNum;
            }
            while ( destNum.length() == 0 && menuItem.parent != null );
        }
        return destNum;
    }

    public void setDestNum(String num) {
       destNum = num;
    }

    /**
     * Parses the menu-design format. A record is the ';'-terminated fields aName, eName, aInfo,
     * eInfo, aCmd, eCmd and destNum, followed by imageFile when image data is enabled.
     */
    public static class MDFileReader
    {
        /**
         * Subtracted from every byte before parsing; zero skips deciphering.
         */
        private byte mdCipheringKey;
        /**
         * Whether each record carries the extra imageFile field; false with the one-argument
         * constructor.
         */
        private boolean imageFieldExist;

        public MDFileReader( byte mdCipheringKey )
        {
            this.mdCipheringKey = mdCipheringKey;
        }

        public MDFileReader( byte mdCipheringKey, boolean readImageData )
        {
            this.mdCipheringKey = mdCipheringKey;
            this.imageFieldExist = readImageData;
        }

        /**
         * Works on a copy of at most the first 200 bytes, so the caller's array is not deciphered;
         * the root record must fit in that window. Any failure, including a missing ';', is
         * rethrown as an Error.
         */
        public MenuItem readRootMenuItem( byte[] menuDesginFileContent )
        {
            try
            {
                byte[] byteArr = new byte[ Math.min( 200, menuDesginFileContent.length ) ];
                System.arraycopy(menuDesginFileContent, 0, byteArr, 0, byteArr.length);

                int length = byteArr.length;
                if ( mdCipheringKey != 0 )
                    for ( int i = 0 ; i < length ; i++ )
                        byteArr [ i ] -= mdCipheringKey;
                MenuItem mnu = new MenuItem();
                readMenuItemData( mnu, byteArr, 0 );
                return mnu;
            }
            catch ( Exception e )
            {
                throw new Error( "failed in reading rootMenuItem from MD File" );
            }
        }

        /**
         * Reads the resource only up to the first byte equal to the enciphered '{', where the root
         * record ends, and keeps that byte in the buffer. The marker is '{' plus the key cast to
         * byte, the value that subtraction turns back into '{'. More than 200 bytes before it, a
         * missing resource or a read error all become an Error; the unused buffer bytes are zero
         * and lie after the record.
         */
        public MenuItem readRootMenuItem( String menuDesginFileName )
        {
            InputStream stream = null;
            try
            {
                // Class.getResourceAsStream treats a name without a leading slash as relative to
                // this class's package, so one is added.
                if ( !menuDesginFileName.startsWith("/") ) menuDesginFileName = "/" + menuDesginFileName;
                stream = this.getClass().getResourceAsStream( menuDesginFileName );

                byte[] byteArr = new byte[ 200 ];

                int index = 0;
                byte curlyBracketCode = (byte) ('{' + mdCipheringKey);
                int readByte;
                while ( ( readByte = stream.read() ) != -1 )
                {
                    byteArr [ index ] = (byte)readByte;
                    if ( byteArr [ index ] == curlyBracketCode ) break;
                    index++;
                    if ( index == byteArr.length ) throw new Exception();
                }
                return readRootMenuItem( byteArr );
            }
            catch ( Exception e )
            {
                throw new Error( "failed in reading rootMenuItem from "+ menuDesginFileName );
            }
            finally
            {
                // The catch also covers stream being null when the resource was not found.
                try { stream.close(); } catch ( Exception e ) { }
            }
        }

        /**
         * Deciphers the given array in place, so the caller's bytes are changed. Parsing starts at
         * the first '{', skipping the root record read by readRootMenuItem, and stops once pos
         * reaches the last byte.
         */
        public void creatMenuItemTree(MenuItem rootMenuItem, byte[] menuDesginFileContent)
        {
            byte[] byteArr = menuDesginFileContent;
            try
            {
                    if ( mdCipheringKey != 0 )
                        for ( int i = 0 ; i < byteArr.length ; i++ )
                            byteArr[ i ] -= mdCipheringKey;

                    // mnu is the node whose children are being filled; childMenuItem is the last
                    // record read, the one a following '{' descends into.
                    MenuItem mnu = rootMenuItem, childMenuItem = null;

                    int pos = indexOf( (byte) '{', 0, byteArr );
                    while( pos != byteArr.length - 1 )
                    {
                        // Consumes any run of braces before the next record; repeatCheck loops so
                        // that several '}' in a row, or '}' followed by '{', are all handled. A
                        // byte that is neither brace ends the loop and starts a record.
                        for ( boolean repeatCheck = true ; repeatCheck ; )
                        {
                            repeatCheck = false;
                            switch ( byteArr[ pos ] )
                            {
                                case '{':
                                    // The first '{' has no previous child, so it opens the root's
                                    // list.
                                    if ( childMenuItem != null ) mnu = childMenuItem;
                                    pos ++;
                                    int posMark = indexOf((byte) ')', pos, byteArr);
                                    // Example: the bytes "{3)" give the count "3" and leave pos
                                    // just past ')'.
                                    String itemsCount = substring(pos, posMark, byteArr);
                                    mnu.creatChildsArray( Integer.valueOf(itemsCount) );
                                    pos = posMark + 1;
                                    break;
                                case '}':
                                    // Climbs back to the enclosing list, so the next record
                                    // becomes a sibling of the item whose list just closed.
                                    mnu = mnu.parent;
                                    pos ++;
                                    // Stops at the last byte so the outer loop can end there.
                                    if ( pos != byteArr.length - 1 ) repeatCheck = true;
                                    break;
                            }
                        }

                        if ( pos == byteArr.length - 1 ) break;
                        // read the item
                        childMenuItem = mnu.creatChild();
                        pos = readMenuItemData( childMenuItem, byteArr, pos );
                    }
            }
            catch ( Exception e )
            {
                throw new Error( "failed in creatMenuItemTree from MD file" );
            }
        }

        /**
         * Loads the whole resource into memory and hands it to the byte-array version; any
         * failure, including a missing resource, becomes an Error.
         */
        public void creatMenuItemTree(MenuItem rootMenuItem, String menuDesginFileName)
        {
            try
            {
                if ( !menuDesginFileName.startsWith("/") ) menuDesginFileName = "/" + menuDesginFileName;
                InputStream stream = this.getClass().getResourceAsStream( menuDesginFileName );

                byte[] byteArr = null;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[ 1024 ];
                int n;
                while ( ( n = stream.read( buffer ) ) > 0 ) out.write( buffer, 0, n );
                byteArr  = out.toByteArray();
                stream.close();
                creatMenuItemTree(rootMenuItem, byteArr);
            }
            catch ( Exception e )
            {
                throw new Error( "failed in creatMenuItemTree from "+menuDesginFileName );
            }
        }

        /**
         * Reads one record starting at strartIndex and returns the position just after its last
         * ';', where the next brace or record begins. Text fields are decoded as UTF-8 at once,
         * while the two info fields are kept as byte ranges. An empty field yields "" or a null
         * info array; a missing ';' makes indexOf return -1 and the following substring or copy
         * throw.
         */
        private int readMenuItemData(MenuItem item, byte[] srcArr, int strartIndex) throws Exception
        {
            byte semicolon = ';';
            int pos = strartIndex, posMark;

            posMark = indexOf( semicolon, pos, srcArr );
            item.aName = substring( pos, posMark, srcArr );
            pos = posMark + 1;

            posMark = indexOf( semicolon, pos, srcArr );
            item.eName = substring( pos, posMark, srcArr );
            pos = posMark + 1;

            posMark = indexOf( semicolon, pos, srcArr );
            item.set_arr_aInfo( srcArr, pos, posMark );
            pos = posMark + 1;

            posMark = indexOf( semicolon, pos, srcArr );
            item.set_arr_eInfo( srcArr, pos, posMark );
            pos = posMark + 1;

            posMark = indexOf( semicolon, pos, srcArr );
            item.aCmd = substring( pos, posMark, srcArr );
            pos = posMark + 1;

            posMark = indexOf( semicolon, pos, srcArr );
            item.eCmd = substring( pos, posMark, srcArr );
            pos = posMark + 1;

            posMark = indexOf( semicolon, pos, srcArr );
            item.setDestNum( substring( pos, posMark, srcArr ) );
            pos = posMark + 1;

            if ( imageFieldExist )
            {
                posMark = indexOf( semicolon, pos, srcArr );
                item.imageFile = substring( pos, posMark, srcArr );
                pos = posMark + 1;
            }
            return pos;
        }

        /**
         * Linear search for the first occurrence at or after fromIndex; -1 when absent.
         */
        int indexOf( byte character, int fromIndex, byte[] inArr )
        {
            for ( int i = fromIndex ; i < inArr.length ; i++ )
                if ( character == inArr [ i ] ) return i;
            return -1;
        }

        /**
         * Decodes the bytes from beginIndex up to endIndex as UTF-8; equal indices give the empty
         * string without decoding.
         */
        String substring( int beginIndex, int endIndex, byte[] arr ) throws Exception
        {
            if ( endIndex != beginIndex ) return new String( arr, beginIndex, endIndex - beginIndex, "UTF-8" );
            return "";
        }

    }
}
