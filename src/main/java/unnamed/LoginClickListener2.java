/*
 * Handles the login screen's clicks. The forgot-password link opens that screen with false passed
 * along. The login button shows a loading dialog and sends the account and password fields to
 * UserService.login, with a LoginSuccessCallback bound to this listener taking the reply.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class LoginClickListener2 implements View.OnClickListener {
    final LoginActivity activity;

    public LoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_textView:
                NavigationUtil.getInstance().toForgetPassword(this.activity, false);
                break;
            case R.id.button_login:
                UiUtils.showLoading(this.activity);
                ManagerRegistry.findManager(UserService.class).login(this.activity.accountEdit.getText().toString(),
                        this.activity.passwordEdit.getText().toString(), new LoginSuccessCallback(this, this.activity));
                break;
        }
    }
}
