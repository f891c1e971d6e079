/*
 * Receives the third-party payment result. A zero result is reported through the manager as a
 * successful order state, the loading dialog is dismissed if still showing, and the result is
 * logged.
 */
package unnamed;

import android.app.Dialog;

final class ThirdPartyPayCallback implements PaymentCallback {
    final H5gManager outer;
    final Dialog dialog;

    ThirdPartyPayCallback(H5gManager owner, Dialog loadingDialog) {
        this.outer = owner;
        this.dialog = loadingDialog;
    }

    @Override
    public final void onResult(int result, Object o) {
        String info = (String) o;
        // The default text only affects the log line; non-zero results are logged but not sent on
        // from here.
        if (result == 0 && StringUtil.isEmpty(info)) {
            info = "支付成功";
        }
        if (result == 0) {
            this.outer.notifyOrderState(0, "支付成功");
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Logger.log("H5gManager", "third party pay result = %d, info = %s", result, info);
    }
}
