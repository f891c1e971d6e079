/*
 * Clears the coupon choice when the header title is tapped. It resets the adapter's selected id,
 * removes the fragment's coupon, returns to the pay page, and recomputes the amount. It then
 * redraws the list so no card shows as in use.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

final class MGPayClearCouponListener implements View.OnClickListener {

    final MGPayCouponAdapter adapter;

    MGPayClearCouponListener(MGPayCouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {

        MGPayCouponAdapter.setSelectedId(adapter, "");
        MGPayCenterFragment.setSelectedCoupon(adapter.fragment, (CouponInfo) null);
        MGPayCenterFragment.backToPayPage(adapter.fragment);
        MGPayCenterFragment.updatePayAmount(adapter.fragment);
        adapter.notifyDataSetChanged();
    }
}
