/*
 * Plain data holder for one message package, with every field kept as a String.
 */
package evdetec.Business;

public class MessagesPackage {

	public String PackageID;
	public String Description;
	public String Value ;
	public String Credit;
	public String MessageValue;
}
