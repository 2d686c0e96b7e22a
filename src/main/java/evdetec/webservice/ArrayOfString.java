/*
 * Holds a String array behind a plain getter and setter, storing the given reference.
 */
package evdetec.webservice;

public class ArrayOfString {
    protected String[] string;

    public ArrayOfString() {
    }

    public String[] getString() {
        return string;
    }

    public void setString(String[] string) {
        this.string = string;
    }
}
