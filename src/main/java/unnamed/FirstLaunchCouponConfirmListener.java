/*
 * Confirms the first-launch coupon offer: it runs the dialog's confirm callback if one is set,
 * then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

public final class FirstLaunchCouponConfirmListener implements View.OnClickListener {
    final FirstLaunchCouponDialog dialog;

    public FirstLaunchCouponConfirmListener(FirstLaunchCouponDialog firstLaunchCouponDialog) {
        this.dialog = firstLaunchCouponDialog;
    }

    @Override
    public final void onClick(View view) {
        if (FirstLaunchCouponDialog.getConfirmCallback(this.dialog) != null) {
            FirstLaunchCouponDialog.getConfirmCallback(this.dialog).confirm();
        }
        // Runs after the callback and also when no callback is set.
        this.dialog.dismiss();
    }
}
