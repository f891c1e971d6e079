/*
 * Handles the reply to an SMS verification code request. On success it starts a resend countdown
 * on the get-code button and shows a code-sent toast. Code -200 offers to go to login for an
 * already registered number, and other codes show the generic request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public final class PhoneVerifyCodeCallback extends ToastingCallback {
    final RegisterWithPhoneFragment fragment;

    public PhoneVerifyCodeCallback(final RegisterWithPhoneFragment fragment, final Fragment hostFragment) {
        super(hostFragment);
        this.fragment = fragment;
    }

    @Override
    protected final boolean hasSpecialCase(final int code) {
        return true;
    }

    @Override
    protected final void onSpecial(final int code, final String message, final Object... results) {
        // The loading dialog is closed before any branch, so it never stays up behind the dialog
        // or the error.
        UiUtils.dismissLoadingDialog();
        if (code == -200) {
            DialogFactory.createConfirmDialog(this.fragment.getActivity(), null, "该手机号码已经注册过", "取消", "去登录", new PhoneVerifyExistsLoginListener(this)).show();
            return;
        }
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final void onSuccess(final int code, final String message, final Object... results) {
        UiUtils.dismissLoadingDialog();
        // The timer is created on the first success and kept in the fragment, so later successful
        // requests call start on the same timer object.
        if (this.fragment.verifyTimer == null) {
            this.fragment.verifyTimer = new SmsCodeCountDownTimer(this.fragment.getCodeButton, "重新获取");
        }
        this.fragment.verifyTimer.start();
        this.fragment.getActivity();
        UiUtils.showToast("验证码已发送");
    }
}
