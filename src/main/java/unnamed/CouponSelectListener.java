/*
 * Selects this listener's coupon when clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

final class CouponSelectListener implements android.view.View.OnClickListener {
    final PayCouponAdapter adapter;
    final CouponInfo coupon;

    CouponSelectListener(PayCouponAdapter paycouponadapter, CouponInfo couponinfo) {
        adapter = paycouponadapter;
        coupon = couponinfo;
    }

    public final void onClick(View view) {
        // Only a view whose Integer tag is 2 selects; a tag that is missing or not an Integer
        // fails on the cast or unboxing.
        if (((Integer)view.getTag()).intValue() != 2) {
            return;
        } else {
            // The id goes to the adapter and the coupon to the fragment before any view refresh or
            // amount update runs.
            PayCouponAdapter.setSelectedId(adapter, coupon.getId());
            PayCenterFragment.setSelectedCoupon(adapter.fragment, coupon);
            PayCenterFragment.refreshCouponViews(adapter.fragment);
            adapter.notifyDataSetChanged();
            PayCenterFragment.updatePayAmount(adapter.fragment);
            return;
        }
    }
}
