/*
 * Plain data holder for one contact, tied to a private group through contactPrivateGroupID, with a
 * helper that picks the name to show.
 */
package evdetec.Business;

public class Contact{

    static String emptyStr = "";
    static String oneSpaceStr = " ";
    static String twoSpaceStr = "  ";

    public String contactID;
    public String name;
    public String msisdn;

    public String contactPrivateGroupID;

    /**
     * Requires a non-null name, since trim is called on it; a name of only spaces, such as "  ",
     * counts as blank.
     */
    public String getDisplayName(){
        //name, or msisdn when the name is blank
        if(name.trim().length()==0){
            return msisdn;
        }

        return name;
    }
}
