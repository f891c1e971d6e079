/*
 * Dispatches the two buttons of the change-phone screen by view id; other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

public final class ChangeUserPhoneClickListener implements View.OnClickListener {
    final ChangeUserPhoneActivity activity;

    public ChangeUserPhoneClickListener(ChangeUserPhoneActivity changeUserPhoneActivity) {
        this.activity = changeUserPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Unlike the bind screen there is no empty check. agreeChecked is set and the
                // button refreshed, then the code is requested for the number in currentPhoneText,
                // not the edited field.
                this.activity.agreeChecked = true;
                this.activity.updateConfirmBtnState();
                this.activity.requestVerifyCode(this.activity.currentPhoneText.getText().toString());
                return;
            case R.id.btn_bind_phone:
                // Only phoneEditText's text is passed on to checkVerifyCode.
                this.activity.checkVerifyCode(this.activity.phoneEditText.getText().toString());
                return;
            default:
                return;
        }
    }
}
