package unnamed;

/**
 * Told when a guide overlay has been closed.
 */
public interface ActionCallback {
    void onAction();
}
