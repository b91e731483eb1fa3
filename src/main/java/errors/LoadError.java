package errors;

/**
 * Why an image could not be loaded; the message names the address.
 */
public final class LoadError extends Exception {

    /**
     * The cause keeps the underlying failure for logs and stack traces.
     */
    public LoadError(String message, Throwable cause) {
        super(message, cause);
    }
}
