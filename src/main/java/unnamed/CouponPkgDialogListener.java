/*
 * Dialog listener that opens the coupon list screen, using the activity reached through the
 * GetCouponCallback's owner.
 */
package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

final class CouponPkgDialogListener implements CouponListHandler {
    final GetCouponCallback owner;

    CouponPkgDialogListener(GetCouponCallback callback) {
        this.owner = callback;
    }

    /**
     * 点击查看礼券列表
     */
    @Override
    public final void onOpenCouponList() {
        // Two owner hops: first to the GetCouponCallback, then to its owner, for the activity.
        NavigationUtil.getInstance()
                .toCouponList(this.owner.owner.activity);
    }
}
