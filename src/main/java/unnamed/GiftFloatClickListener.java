/*
 * Tap handler for the new-user gift float. It logs a statistics event and builds a
 * CouponPopupHandler for the activity. It shows the dialog only when coupon info exists and has
 * not been gained, and it always calls updateGiftPacksFloatingWindow(false).
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.CouponActInfo;

public final class GiftFloatClickListener implements View.OnClickListener {
    final GameListFragment fragment;

    public GiftFloatClickListener(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    @Override
    public final void onClick(View view) {
        StatisticsUtil.onEvent("event_new_user_float_click");
        CouponPopupHandler giftPacksDialogHelper = new CouponPopupHandler(this.fragment.getActivity());
        if (giftPacksDialogHelper.couponInfo != null) {
            CouponActInfo couponActInfo = giftPacksDialogHelper.couponInfo;
            if (couponActInfo != null && !couponActInfo.isGained()) {
                giftPacksDialogHelper.showDialog();
            }
        }
        // Runs whether or not the dialog was shown, including when there is no coupon info.
        this.fragment.updateGiftPacksFloatingWindow(false);
    }
}
