package unnamed;

/**
 * Listener a count-down dialog (TTTimeCountDownFragment) is given by its builder; the dialog
 * keeps it while it counts down.
 */
public interface CountDownListener {
}
