/*
 * Handles the send verification code request. On success it clears loading, starts the resend
 * countdown on the request button with "重新获取" (get again) and toasts that the code was sent.
 * Failures clear loading and show the error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

/* 发送验证码 */
public final class SendCodeCallback extends ToastingCallback {
    final ResetUserPhoneFragment fragment;

    public SendCodeCallback(ResetUserPhoneFragment resetUserPhoneFragment, Fragment fragment) {
        super(fragment);
        this.fragment = resetUserPhoneFragment;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        //对于获取验证码的倒计时操作
        if (fragment.countDownTimer == null) {
            fragment.countDownTimer = new SmsCodeCountDownTimer(fragment.requestCodeButton, "重新获取");
        }
        fragment.countDownTimer.start();
        fragment.getActivity();
        UiUtils.showToast("验证码已发送");
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(fragment.getActivity(), code, message);
    }
}
