/*
 * Runs the coupon package dialog's confirm callback if one is set, then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

public final class GetCouponPkgConfirmListener implements View.OnClickListener {
    final GetCouponPkgDialog dialog;

    public GetCouponPkgConfirmListener(GetCouponPkgDialog getCouponPkgDialog) {
        this.dialog = getCouponPkgDialog;
    }

    @Override
    public final void onClick(View view) {
        if (GetCouponPkgDialog.getConfirmCallback(this.dialog) != null) {
            GetCouponPkgDialog.getConfirmCallback(this.dialog).confirm();
        }
        // The dialog is closed even when no callback is set.
        this.dialog.dismiss();
    }
}
