/*
 * Click handler shared by the change-phone screen's send-code and confirm buttons, choosing its
 * action by view id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

public final class ChangePhoneClickListener implements View.OnClickListener
{
	final ChangeUserPhoneActivity activity;

	public ChangePhoneClickListener(ChangeUserPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.send_sms_captcha_btn:
			{
				// The flag is set before updateConfirmBtnState so the recomputed state already
				// counts the code as requested.
				activity.isCodeRequested = true;
				activity.updateConfirmBtnState();
				activity.requestVerifyCode(activity.phoneEdit.getText().toString());
				break;
			}
			// Sends the code typed in codeEdit to be checked; any other view id does nothing.
			case R.id.confirm_btn:
				activity.checkVerifyCode(activity.codeEdit.getText().toString());
				break;
		}
	}
}
