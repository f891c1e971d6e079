/*
 * Three lifecycle callbacks, start, stop and release, that implementers fill in.
 */
package unnamed;

public interface StateCallback {
    void onStart();
    void onStop();
    void onRelease();
}
