/*
 * Confirm action of the coupon-package dialog. It opens the coupon list, reaching the activity
 * through CouponPkgCallback's handler.
 */
package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

final class CouponListNavigator implements GetCouponPkgCallback {
    final CouponPkgCallback outer;

    CouponListNavigator(CouponPkgCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void confirm() {
        NavigationUtil.getInstance().toCouponList(outer.outer.activity);
    }
}
