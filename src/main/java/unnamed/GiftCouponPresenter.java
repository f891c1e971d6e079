/*
 * Drives the gift coupon flow for a FragmentActivity. It starts with the last cached coupon info,
 * and as a step in the coupon chain it asks for fresh info and passes the chain on through the
 * callback. It builds the first-launch dialog, whose two buttons go to GiftClickListener and
 * FirstLaunchDismissListener, and it toggles the gift floating window in GameListFragment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

/**
 * 
 * @Title: GiftCouponPresenter.java
 * @Description:礼包
 */
public final class GiftCouponPresenter implements CouponLoadStep {
    FragmentActivity activity;
    /**
     * Read by the click and login listeners to get the act id when they claim a coupon.
     */
    public CouponActInfo	couponActInfo;

    public GiftCouponPresenter(FragmentActivity activity) {
        this.activity = activity;
        CouponApi couponService = ManagerRegistry.get(CouponApi.class);
        // Set from the cached value at construction, so the dialog can be filled before any new
        // request returns.
        this.couponActInfo = couponService.getLastCouponActInfo();
    }

    @Override
    public final void runStep(CouponChainContinuation callback) {
        CouponApi couponService = ManagerRegistry.get(CouponApi.class);
        // The continuation goes to the callback, which decides when the next step runs.
        couponService.requestCouponActInfo(new CouponActInfoCallback(this,
                activity, callback));
    }

    /**
     * 显示首次弹框提示
     */
    public final void showFirstLaunchDialog() {
        CouponActInfo couponActInfo = this.couponActInfo;
        FirstLaunchCouponDialog newInstance = new FirstLaunchCouponDialog();
        newInstance.couponInfo = couponActInfo;
        // Views are refreshed right after couponInfo is set, so the dialog shows this coupon.
        newInstance.updateViews();
        // Not cancelable, so the user must pick one of the two buttons below.
        newInstance.setCancelable(false);
        newInstance.primaryListener = (new GiftClickListener(this));
        newInstance.secondaryListener = (new FirstLaunchDismissListener(
                this));
        newInstance.show(this.activity.getSupportFragmentManager(), null);
    }

    /**
     * 更新GameListFragment中礼包浮窗
     * 
     * @param isVisible
     */
    final void updateGiftPacksWindow(boolean isVisible) {
        // The fragment is found by the tag GameListFragment's simple class name; if no fragment
        // has that tag or it is another type, nothing changes.
        Fragment fragment = activity
                .getSupportFragmentManager().findFragmentByTag(
                        GameListFragment.class.getSimpleName());

        if (fragment instanceof GameListFragment)
            ((GameListFragment) fragment)
                    .updateGiftPacksFloatingWindow(isVisible);
    }
}
