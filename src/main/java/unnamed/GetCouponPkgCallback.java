package unnamed;

/**
 * What the coupon package dialog does when its claim button is tapped, before the dialog closes.
 */
public interface GetCouponPkgCallback {
    void confirm();
}
