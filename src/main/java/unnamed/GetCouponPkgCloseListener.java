/*
 * Closes the coupon package dialog when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetCouponPkgDialog;

public final class GetCouponPkgCloseListener implements View.OnClickListener {
    final GetCouponPkgDialog dialog;

    public GetCouponPkgCloseListener(GetCouponPkgDialog getCouponPkgDialog) {
        this.dialog = getCouponPkgDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
