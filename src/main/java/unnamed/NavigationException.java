package unnamed;

/**
 * a failure while following a navigation link, keeps the exception that stopped it
 */
public final class NavigationException {
    public final Exception exception;

    public NavigationException(Exception exception) {
        this.exception = exception;
    }
}
