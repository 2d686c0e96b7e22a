package javax.xml.rpc;

/**
 * Stand-in for the handset's JSR-172 client runtime: the properties of a
 * generated stub (the Java SE jaxrpc-api Stub has more methods than JSR-172's).
 */
public interface Stub {

    void _setProperty(String name, Object value);

    Object _getProperty(String name);
}
