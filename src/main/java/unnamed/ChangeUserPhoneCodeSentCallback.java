/*
 * Reacts to the result of a verification-code request on the change-phone screen. Either way the
 * loading dialog closes. An error goes to showRequestError, while success starts the resend
 * countdown on getCodeButton and toasts.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

public final class ChangeUserPhoneCodeSentCallback extends ToastingCallback {
    final ChangeUserPhoneActivity activity;

    public ChangeUserPhoneCodeSentCallback(ChangeUserPhoneActivity changeUserPhoneActivity, Context context) {
        super(context);
        this.activity = changeUserPhoneActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code; the code is never looked at.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, code, message);
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // Created lazily on the first successful send and reused afterwards, so repeated sends
        // restart the same timer.
        if (this.activity.countDownTimer == null) {
            this.activity.countDownTimer = new SmsCodeCountDownTimer(this.activity.getCodeButton, "重新获取");
        }
        this.activity.countDownTimer.start();
        UiUtils.showToast("验证码已发送");
    }
}
