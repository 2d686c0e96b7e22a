package javax.xml.rpc;

/**
 * Stand-in for the handset's JSR-172 client runtime: a failed remote call,
 * linking its cause.
 */
public class JAXRPCException extends RuntimeException {

    private final Throwable cause;

    /**
     * Unlike JSR-172's class, this stub has no no-argument and no cause-only constructor.
     */
    public JAXRPCException(String message) {
        this(message, null);
    }

    public JAXRPCException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public Throwable getLinkedCause() {
        return cause;
    }
}
