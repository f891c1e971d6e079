/*
 * Closes the first-launch coupon dialog on click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

public final class FirstLaunchCouponCloseListener implements View.OnClickListener {
    final FirstLaunchCouponDialog dialog;

    public FirstLaunchCouponCloseListener(FirstLaunchCouponDialog firstLaunchCouponDialog) {
        this.dialog = firstLaunchCouponDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
