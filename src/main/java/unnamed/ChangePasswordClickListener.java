/*
 * Click handler for the change-password screen that checks the entered passwords in a fixed order
 * and, only when both checks pass, asks the activity to reset the password.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		String newPassword = activity.newPasswordEdit.getText().toString();
		String confirmPassword = activity.confirmPasswordEdit.getText().toString();
		// The match check comes first, so a mismatch is reported even when the new password would
		// also fail the length rule; two empty fields count as matching.
		if (!newPassword.equals(confirmPassword)) {
			Toast.makeText(activity, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
		} else if (activity.activityType == 0
				&& !PasswordValidator.isValid(activity.newPasswordEdit
						.getText().toString())) {
			Toast.makeText(activity, "请输入6-16位新密码", Toast.LENGTH_SHORT).show();
		} else {
			// Arguments go old password first, then new.
			activity.resetPassword(this.activity
					.oldPasswordEdit.getText().toString(),
					newPassword);
		}
	}
}
