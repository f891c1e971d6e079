/*
 * Decides what the coupon step does with freshly fetched activity info: advance the chain, refresh
 * the floating window, or show the coupon dialog. Each success replaces the handler's couponInfo,
 * so the next fetch is compared against it.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.CouponActInfo;

final class CouponInfoCallback extends ToastingCallback {
    final CouponPopupHandler outer;
    final AnnouncementCallback chain;

    CouponInfoCallback(CouponPopupHandler outer, Context context, AnnouncementCallback chain) {
        super(context);
        this.outer = outer;
        this.chain = chain;
    }


    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        // A dialog is wanted only for a coupon activity not seen before, meaning there is no
        // previous info or the act id differs. Example: stored id 7, fetched id 7 and not gained
        // gives a floating window and next; fetched id 8 gives the dialog.
        boolean shouldRefresh = false;
        CouponActInfo mostRecentCoupon = (CouponActInfo)data[0];
        if (outer.couponInfo == null) {
            shouldRefresh = true;
        } else if (outer.couponInfo.getActId() != mostRecentCoupon.getActId()) {
            shouldRefresh = true;
        }

        outer.couponInfo = mostRecentCoupon;
        // An already gained coupon skips both the dialog and the floating-window update and just
        // advances.
        if (outer.couponInfo.isGained()) {
            if (chain != null) {
                chain.next();
            }
        } else if (!shouldRefresh) {
            Fragment fragment = outer.activity.getSupportFragmentManager().findFragmentByTag(GameListFragment.class.getSimpleName());
            if (fragment instanceof GameListFragment) {
                ((GameListFragment)fragment).updateGiftPacksFloatingWindow(true);
            }
            if (chain != null) {
                chain.next();
            }
        } else {
            outer.showDialog();
        }
    }

    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        // On failure the error is shown, the chain still advances so later popups run, and the
        // floating window is updated with false.
        UiUtils.showRequestError(outer.activity, i, s);
        if (chain != null) {
            chain.next();
        }

        Fragment fragment = outer.activity.getSupportFragmentManager().findFragmentByTag(GameListFragment.class.getSimpleName());
        if (fragment instanceof GameListFragment) {
            ((GameListFragment)fragment).updateGiftPacksFloatingWindow(false);
        }
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }
}
