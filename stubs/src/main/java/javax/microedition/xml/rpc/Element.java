package javax.microedition.xml.rpc;

import javax.xml.namespace.QName;

/**
 * Stand-in for the handset's JSR-172 client runtime: a named element of a
 * simple or complex type; maxOccurs -1 makes it a repeated element.
 */
public class Element extends Type {

    final QName name;

    final Type contentType;

    final boolean isArray;

    final boolean isNillable;

    public Element(QName name, Type type) {
        this(name, type, 1, 1, false);
    }

    public Element(QName name, Type type, int minOccurs, int maxOccurs, boolean nillable) {
        this.name = name;
        this.contentType = type;
        this.isArray = maxOccurs == -1;
        this.isNillable = nillable;
    }
}
