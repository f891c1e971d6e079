/*
 * Reacts to the result of a verification-code request on the forgot-password screen. The loading
 * dialog is closed either way. Errors go to showRequestError, and success starts the countdown on
 * verifyCodeButton and toasts.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public final class ForgetPasswordCodeSentCallback extends ToastingCallback {
    final ForgetPasswordActivity activity;

    public ForgetPasswordCodeSentCallback(ForgetPasswordActivity forgetPasswordActivity, Context context) {
        super(context);
        this.activity = forgetPasswordActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code; its value is not used.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, code, msg);
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        // The timer is built on the first successful send only; later successes restart that same
        // instance.
        if (this.activity.countDownTimer == null) {
            this.activity.countDownTimer = new SmsCodeCountDownTimer(this.activity.verifyCodeButton, "重新获取");
        }
        this.activity.countDownTimer.start();
        UiUtils.showToast("验证码已发送");
    }
}
