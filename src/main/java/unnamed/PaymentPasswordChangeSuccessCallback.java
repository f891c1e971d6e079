/*
 * Handles the result of a payment-password change on the change-password screen. The loading
 * dialog is dismissed either way. Errors go to showRequestError, and success toasts and closes the
 * activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public final class PaymentPasswordChangeSuccessCallback extends ToastingCallback {
    final ChangePasswordActivity activity;

    public PaymentPasswordChangeSuccessCallback(ChangePasswordActivity changePasswordActivity, Context context) {
        super(context);
        this.activity = changePasswordActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        // Returns true for every code; the value is not examined.
        return true;
    }

    @Override
    protected final void onSpecial(int i, String str, Object... objArr) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, i, str);
    }

    @Override
    protected final void onSuccess(int i, String str, Object... objArr) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast("修改支付密码成功");
        // Success only finishes the activity; there is no navigation to login here.
        this.activity.finish();
    }
}
