package unnamed;

/**
 * Action of the claim result dialog that opens the user's coupon list.
 */
interface CouponListHandler {
    void onOpenCouponList();
}
