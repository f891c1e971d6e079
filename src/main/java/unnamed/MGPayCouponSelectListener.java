/*
 * Makes the clicked coupon the active one, but only when the card's tag holds type 2. It records
 * the id, hands the coupon to the fragment, and recomputes the pay amount. It then redraws the
 * list and returns to the pay page.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

final class MGPayCouponSelectListener implements View.OnClickListener {

    final MGPayCouponAdapter adapter;
    final CouponInfo coupon;

    MGPayCouponSelectListener(MGPayCouponAdapter adapter, CouponInfo info) {
        this.adapter = adapter;
        coupon = info;
    }

    @Override
    public final void onClick(View v) {

        // The tag is the item type that getView stores, so clicks on type 3 cards do nothing.
        if((int)(v.getTag()) == 2) {

            MGPayCouponAdapter.setSelectedId(adapter, coupon.getId());
            MGPayCenterFragment.setSelectedCoupon(adapter.fragment, coupon);
            MGPayCenterFragment.updatePayAmount(adapter.fragment);
            adapter.notifyDataSetChanged();
            MGPayCenterFragment.backToPayPage(adapter.fragment);
        }
    }

}
