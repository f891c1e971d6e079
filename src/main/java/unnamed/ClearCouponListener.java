/*
 * Clears the coupon choice on click. It clears the adapter's selected id, drops the fragment's
 * selected coupon and recomputes the pay amount, then refreshes the coupon views and the list.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

final class ClearCouponListener implements android.view.View.OnClickListener {
    ClearCouponListener(PayCouponAdapter paycouponadapter) {
        adapter = paycouponadapter;
    }

    public final void onClick(View view) {
        PayCouponAdapter.setSelectedId(adapter, "");
        PayCenterFragment.setSelectedCoupon(adapter.fragment, (CouponInfo) null);
        PayCenterFragment.updatePayAmount(adapter.fragment);
        PayCenterFragment.refreshCouponViews(adapter.fragment);
        adapter.notifyDataSetChanged();
    }

    final PayCouponAdapter adapter;
}
