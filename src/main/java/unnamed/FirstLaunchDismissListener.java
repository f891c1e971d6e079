/*
 * Secondary action of the first-launch coupon dialog: it makes the presenter show the gift
 * floating window.
 */
package unnamed;

final class FirstLaunchDismissListener implements GiftRefreshHandler {
    final GiftCouponPresenter owner;

    FirstLaunchDismissListener(GiftCouponPresenter presenter) {
        this.owner = presenter;
    }

    /**
     * 显示礼包浮窗
     */
    @Override
    public final void onRefreshGift() {
        // Shows the window; it does not claim a coupon.
        this.owner.updateGiftPacksWindow(true);
    }
}
