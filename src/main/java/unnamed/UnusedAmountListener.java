/*
 * Updates the first tab title of the coupon list screen when the unused coupon amount is reported.
 * A nonzero amount fills a formatted title with the number, and zero shows a fixed title for no
 * unused coupons. Nothing changes if the tab layout or that title view is missing.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.manager.event.ICouponEvent;

public final class UnusedAmountListener implements ICouponEvent {
    final CouponListActivity activity;

    public UnusedAmountListener(CouponListActivity mActivity) {
        this.activity = mActivity;
    }
    @Override
    public final void onUnusedAmount(int unusedAmount) {
        if (this.activity.slidingTabLayout != null) {
            // The title is at index 0, so the first tab must be the one that shows unused coupons.
            TextView tv = this.activity.slidingTabLayout.getTitleView(0);
            if (tv != null) {
                // Only zero is tested, so an amount of 3 gives unused_total_coupon_amount
                // formatted with 3, and a negative amount also takes this formatted path.
                if (unusedAmount != 0) {
                    tv.setText(this.activity.getString(R.string.unused_total_coupon_amount, new Object[]{Integer.valueOf(unusedAmount)}));
                }else{
                    tv.setText(this.activity.getString(R.string.no_unused_total_coupon_amount));
                }
            }

        }
    }
}
