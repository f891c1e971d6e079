/*
 * Dispatches clicks on the forgot-password screen. The verify button requests a verification code
 * for the entered phone. The confirm button resets the password from the phone, new password and
 * code fields once PasswordValidator accepts the new password. Both paths read their input
 * straight from the activity's edit fields.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_verify:
                // An empty phone is rejected only when activityType is 0; for other types the
                // request goes out with whatever the field holds, even an empty string.
                if (this.activity.activityType == 0
                        && StringUtil.isEmpty(this.activity.phoneEdit.getText().toString())) {
                    Toast.makeText(this.activity, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // agreed is set before updateConfirmBtnState so the confirm button's state is
                // recomputed with it.
                this.activity.agreed = true;
                this.activity.updateConfirmBtnState();
                this.activity.requestVerifyCode(this.activity.phoneEdit.getText().toString());
                break;
            case R.id.button_confirm:
                if (PasswordValidator.isValid(this.activity.newPasswordEdit.getText().toString())) {
                    this.activity.resetPassword(this.activity.phoneEdit.getText().toString(),
                            this.activity.newPasswordEdit.getText().toString(),
                            this.activity.codeEdit.getText().toString());
                    return;
                } else {
                    // Any password the validator refuses stops here, and no reset request is sent.
                    Toast.makeText(this.activity, "请输入6-16位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }
}
