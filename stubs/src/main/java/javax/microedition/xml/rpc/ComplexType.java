package javax.microedition.xml.rpc;

/**
 * Stand-in for the handset's JSR-172 client runtime: a sequence of elements.
 */
public class ComplexType extends Type {

    public Element[] elements;

    public ComplexType() {
    }
}
