/*
 * Handles the reply to the verification-code request on the phone-binding screen. On success it
 * dismisses the loading dialog and starts the countdown on the get-code button; on a special
 * status it shows the request error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

public final class BindPhoneVerifyCallback extends ToastingCallback {
    final BindUserPhoneActivity activity;

    public BindPhoneVerifyCallback(BindUserPhoneActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int statusCode, String statusMsg,
            Object... reponse) {
        UiUtils.dismissLoadingDialog();
        // The timer is built on the first success only and kept on the activity, so later
        // successes restart the same timer instead of making another.
        if (this.activity.countDownTimer == null)
            this.activity.countDownTimer = new SmsCodeCountDownTimer(
                    this.activity.getCodeButton, "重新获取");
        this.activity.countDownTimer.start();
        UiUtils.showToast("验证码已发送");
    }

    @Override
    protected final boolean hasSpecialCase(int statusCode) {
        // True for any statusCode.
        return true;
    }

    @Override
    protected final void onSpecial(int statusCode, String statusMsg,
            Object... response) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, statusCode, statusMsg);
    }
}
