/*
 * Checked exception that holds the wrapped exception in its own public field and sets no message.
 */
package unnamed;

public final class WrappedException extends Exception {
    public Exception cause;

    public WrappedException(Exception exc) {
        this.cause = exc;
    }
}
