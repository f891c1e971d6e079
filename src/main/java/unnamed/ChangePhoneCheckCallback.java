/*
 * Handles the reply to the verification-code check on the change-phone screen. A true first
 * response value closes this screen and opens the reset-phone screen with the new number; false
 * shows an error string. Any status sent to onSpecial shows the request error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 检查验证码回调
 */
public final class ChangePhoneCheckCallback extends ToastingCallback
{
	final ChangeUserPhoneActivity activity;
	/**
	 * Carried from the request so the next screen gets the number that was verified.
	 */
	final String	newPhone;

	public ChangePhoneCheckCallback(ChangeUserPhoneActivity activity, Context ctx, String newPhone)
	{
		super(ctx);
		this.activity = activity;
		this.newPhone = newPhone;
	}

	@Override
	protected final void onSuccess(int statusCode, String statusMsg, Object... response)
	{
		UiUtils.dismissLoadingDialog();
		// The first response element is read as a Boolean.
		if ((Boolean) response[0])
		{
			// The screen is finished before navigating, so the user does not return to it.
			activity.finish();
			NavigationUtil.getInstance().toResetUserPhone(activity, newPhone);
		}
		else
		{
			UiUtils.showToast(activity.getString(R.string.error_hint_address_ch));
		}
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
		UiUtils.showRequestError(activity, statusCode, statusMsg);
	}
}
