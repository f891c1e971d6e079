/*
 * Handles the two buttons of the phone-binding screen by view id. It reads the phone and code
 * fields from the activity and hands them to its request methods; any other id is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

public final class BindPhoneClickListener implements View.OnClickListener {
    final BindUserPhoneActivity activity;

    public BindPhoneClickListener(BindUserPhoneActivity bindUserPhoneActivity) {
        this.activity = bindUserPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // An empty phone field stops here with a toast. agreeChecked and the confirm
                // button are left untouched and no request is sent.
                if (StringUtil.isEmpty(this.activity.phoneEditText.getText().toString())) {
                    Toast.makeText(this.activity, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // agreeChecked is forced true and the button state is refreshed before the code
                // request goes out.
                this.activity.agreeChecked = true;
                this.activity.updateConfirmBtnState();
                this.activity.requestVerifyCode(this.activity.phoneEditText.getText().toString());
                return;
            case R.id.btn_bind_phone:
                // Nothing is checked here: whatever both fields hold, empty included, goes to
                // bindPhone as is.
                this.activity.bindPhone(this.activity.phoneEditText.getText().toString(), this.activity.codeEditText.getText().toString());
                return;
            default:
                return;
        }
    }
}
