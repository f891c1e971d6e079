/*
 * Opens the coupon's activity URL in the in-app web view when the link is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

public final class FirstLaunchCouponLinkListener implements View.OnClickListener {
    final FirstLaunchCouponDialog dialog;

    public FirstLaunchCouponLinkListener(FirstLaunchCouponDialog firstLaunchCouponDialog) {
        this.dialog = firstLaunchCouponDialog;
    }

    @Override
    public final void onClick(View view) {
        // When StringUtil reports the URL empty, the click does nothing and the dialog stays open.
        if (!StringUtil.isEmpty(FirstLaunchCouponDialog.getCouponInfo(this.dialog).getActivityUrl())) {
            NavigationUtil.getInstance().toWebView(this.dialog.getActivity(), FirstLaunchCouponDialog.getCouponInfo(this.dialog).getActivityUrl());
        }
    }
}
