/*
 * Handles the reply to the verification-code request on the change-phone screen. On success it
 * dismisses the loading dialog, starts the resend countdown and tells the user; a special status
 * shows the request error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

/**
 * 获取验证码回调
 */
public final class ChangePhoneVerifyCallback extends ToastingCallback
{
	final ChangeUserPhoneActivity activity;

	public ChangePhoneVerifyCallback(ChangeUserPhoneActivity activity, Context ctx)
	{
		super(ctx);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(int statusCode, String statusMsg, Object... response)
	{
		UiUtils.dismissLoadingDialog();
		// Created on the first success and stored on the activity; later successes restart the
		// same timer.
		if (this.activity.countDownTimer == null)
		{
			this.activity.countDownTimer = new SmsCodeCountDownTimer(this.activity.getCodeButton, "重新获取");
		}
		this.activity.countDownTimer.start();
		UiUtils.showToast("验证码已发送");
	}

	@Override
	protected final boolean hasSpecialCase(int statusCode)
	{
		// True for any statusCode.
		return true;
	}

	@Override
	protected final void onSpecial(int statusCode, String statusMsg, Object... response)
	{
		UiUtils.dismissLoadingDialog();
		UiUtils.showRequestError(this.activity, statusCode, statusMsg);
	}
}
