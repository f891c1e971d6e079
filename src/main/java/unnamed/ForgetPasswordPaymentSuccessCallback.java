/*
 * Handles the result of a payment-password reset started from the forgot-password screen. The
 * loading dialog closes either way. Errors go to showRequestError, and success toasts and finishes
 * the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public final class ForgetPasswordPaymentSuccessCallback extends ToastingCallback {
    final ForgetPasswordActivity activity;

    public ForgetPasswordPaymentSuccessCallback(ForgetPasswordActivity forgetPasswordActivity, Context context) {
        super(context);
        this.activity = forgetPasswordActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        // Returns true for every code; the value is ignored.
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
        // Success only finishes the activity; unlike the login-password path, there is no
        // navigation to login.
        this.activity.finish();
    }
}
