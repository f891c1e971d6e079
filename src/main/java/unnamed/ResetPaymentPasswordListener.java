/*
 * Dialog button listener that asks ChangePasswordActivity to reset the payment password with the
 * values captured when the dialog was built.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public final class ResetPaymentPasswordListener implements
		DialogInterface.OnClickListener {
	final ChangePasswordActivity activity;
	final String	oldPassword;
	final String	newPassword;

	public ResetPaymentPasswordListener(ChangePasswordActivity activity,
			String newPassword, String oldPassword) {
        this.activity = activity;
		this.newPassword = newPassword;
		this.oldPassword = oldPassword;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The new password is passed first, then the old one.
		this.activity.resetPaymentPassword(newPassword,
				oldPassword);
	}
}
