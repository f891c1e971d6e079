package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

final class CouponListNavigator implements NavigationCallback {
    final CouponPkgCallback outer;

    CouponListNavigator(CouponPkgCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void navigate() {
        NavigationUtil.getInstance().toCouponList(outer.outer.activity);
    }
}
