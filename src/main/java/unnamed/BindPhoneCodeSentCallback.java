/*
 * Reacts to the result of a verification-code request on the phone-binding screen. Both outcomes
 * close the loading dialog. An error is shown through showRequestError, and success starts the
 * resend countdown on getCodeButton.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

public final class BindPhoneCodeSentCallback extends ToastingCallback {
    final BindUserPhoneActivity activity;

    public BindPhoneCodeSentCallback(BindUserPhoneActivity bindUserPhoneActivity, Context context) {
        super(context);
        this.activity = bindUserPhoneActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code; the code itself is never inspected.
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
        // The timer is built once, on the first successful send, and the same instance is
        // restarted on every later send.
        if (this.activity.countDownTimer == null) {
            this.activity.countDownTimer = new SmsCodeCountDownTimer(this.activity.getCodeButton, "重新获取");
        }
        this.activity.countDownTimer.start();
        UiUtils.showToast("验证码已发送");
    }
}
