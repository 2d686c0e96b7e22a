/*
 * Plain data holder for a private group, its member vector and a link to a tag through tagNameID.
 */
package evdetec.Business;

import java.util.Vector;

public class PrivateGroup{

    public String groupID;
    public String groupName;
    /**
     * Count is held as a String, apart from vContactsOfGroup, so nothing here keeps it equal to
     * the vector's size.
     */
    public String countContact;
    public String groupCode;
    public Vector vContactsOfGroup = new Vector(10);

    public String tagNameID;
}
