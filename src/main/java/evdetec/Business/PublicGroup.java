/*
 * Plain data holder for a public group, with its subscriber count kept as a String.
 */
package evdetec.Business;

public class PublicGroup {
    public String groupID;
	public String groupName;

    public String activeSubscribers;
}
