/*
 * Receives the change-other-games count, which goes up on each press and back to 0 when promotions
 * come back empty.
 */
package unnamed;

public interface OtherGameChangeCallback {
    void onChangerOtherGameClick(int clickCount);
}
