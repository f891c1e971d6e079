/*
 * Checks the change-password form on submit and, if it passes, calls resetPassword with the old
 * and new passwords; otherwise a toast explains the problem.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public final class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    public ChangePasswordSubmitListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        // The new and confirmation fields must match exactly, and a mismatch is reported before
        // any other check.
        if (!this.activity.newPasswordEdit.getText().toString().equals(this.activity.confirmPasswordEdit.getText().toString())) {
            Toast.makeText(this.activity, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else if (this.activity.activityType != 0 || PasswordValidator.isValid(this.activity.newPasswordEdit.getText().toString())) {
            this.activity.resetPassword(this.activity.oldPasswordEdit.getText().toString(), this.activity.newPasswordEdit.getText().toString());
        } else {
            Toast.makeText(this.activity, "请输入6-16位新密码", Toast.LENGTH_SHORT).show();
        }
    }
}
