package unnamed;

/**
 * Single-action callback that takes no arguments and returns nothing.
 */
public interface CouponConfirmCallback {
    void confirm();
}
