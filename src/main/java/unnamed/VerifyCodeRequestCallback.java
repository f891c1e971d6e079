package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

/**
 * Result of sending the trade verification SMS. Success starts the resend countdown on the code
 * button; every error shows the request error.
 */
public final class VerifyCodeRequestCallback extends ToastingCallback {
    final TradeVerifyFragment fragment;

    public VerifyCodeRequestCallback(TradeVerifyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // The timer is created once and kept on the fragment, so each later send restarts the
        // same countdown.
        if (this.fragment.countDownTimer == null) {
            this.fragment.countDownTimer = new SmsCodeCountDownTimer(this.fragment.requestCodeButton, "重新获取");
        }
        this.fragment.countDownTimer.start();
        UiUtils.showToast("验证码已发送");
    }
}
