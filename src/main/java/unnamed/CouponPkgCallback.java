/*
 * Handles the reply to a coupon claim started by requestGetCoupon2. Both outcomes dismiss the
 * loading dialog that the request showed and update the game list's floating window. Success also
 * shows a package dialog whose confirm opens the coupon list.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

final class CouponPkgCallback extends ToastingCallback {
    final CouponPopupHandler outer;

    CouponPkgCallback(CouponPopupHandler outer, Context context) {
        super(context);
        this.outer = outer;
    }


    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        UiUtils.dismissLoadingDialog();
        Fragment fragment = outer.activity.getSupportFragmentManager().findFragmentByTag(GameListFragment.class.getSimpleName());
        if (fragment instanceof GameListFragment) {
            ((GameListFragment)fragment).updateGiftPacksFloatingWindow(false);
        }
        GetCouponPkgDialog dialog = new GetCouponPkgDialog();
        // The navigator keeps this callback so it can reach the handler's activity when tapped.
        dialog.couponPackage = new CouponListNavigator(this);
        // The dialog is shown only while the activity exists and is not finishing.
        if (outer.activity != null && !outer.activity.isFinishing()) {
            dialog.show(outer.activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(outer.activity, i, s);
        Fragment fragment = outer.activity.getSupportFragmentManager().findFragmentByTag(GameListFragment.class.getSimpleName());
        // The window is updated with false only for code -2001, and with true for every other
        // failure code.
        if (fragment instanceof GameListFragment) {
            ((GameListFragment)fragment).updateGiftPacksFloatingWindow(i != -2001);
        }
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }
}
