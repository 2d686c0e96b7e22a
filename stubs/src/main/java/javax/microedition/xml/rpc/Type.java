package javax.microedition.xml.rpc;

/**
 * Stand-in for the handset's JSR-172 client runtime (no registry serves one):
 * the simple XML schema types the generated stub names.
 */
public class Type {

    public static final Type BOOLEAN = new Type();

    public static final Type INT = new Type();

    public static final Type STRING = new Type();

    Type() {
    }
}
