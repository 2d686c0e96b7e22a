/*
 * Plain data holder pairing a tag's ID with its name; PrivateGroup refers to it by tagNameID.
 */
package evdetec.Business;

public class TagName{

    public String tagNameID;
    public String tagName;
}
