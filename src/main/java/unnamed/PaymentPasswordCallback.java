/*
 * Handles the set payment password request. On success it clears loading, toasts "payment password
 * set" and closes the activity. On failure it clears loading and shows the request error.
 */
package unnamed;

import android.content.Context;

final class PaymentPasswordCallback extends ToastingCallback {
    final PaymentPasswordSubmitListener parent;

    PaymentPasswordCallback(PaymentPasswordSubmitListener listener, Context context) {
        super(context);
        this.parent = listener;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast("设置支付密码成功");
        parent.activity.finish();
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(parent.activity, code, message);
    }
}
