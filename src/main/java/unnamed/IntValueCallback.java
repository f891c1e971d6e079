/*
 * Single-method callback that hands one int value to its implementer.
 */
package unnamed;

public interface IntValueCallback {
    void onValue(int value);

}
