/*
 * Routes clicks on the account registration screen by view id. The confirm button validates the
 * password, then the username, and starts registration. One button switches the registration
 * content, and the agreement button opens the agreement page in a web view. Each failed check
 * shows a toast and stops, so only one message shows at a time.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class AccountRegisterClickListener implements View.OnClickListener {
    final RegisterWithAccountFragment fragment;

    public AccountRegisterClickListener(final RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // The password is checked first; if both fields are invalid, only the password
                // toast appears.
                if (!PasswordValidator.isValid(this.fragment.passwordEdit.getText().toString())) {
                    Toast.makeText(this.fragment.getContext(), "请输入6-16位登录密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String value = this.fragment.usernameEdit.getText().toString();
                // The username passes only when it is non-empty and 4 to 16 characters long
                // inclusive, e.g. "abc" fails and "abcd" passes; length is the only rule applied
                // here.
                if (!(StringUtil.isEmpty(value) ? false : (value.length() >= 4 && value.length() <= 16))) {
                    Toast.makeText(this.fragment.getContext(), "请输入4-16位，字母开头的用户名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The account flow has no verification code, so an empty string fills the third
                // argument of register.
                this.fragment.register(this.fragment.usernameEdit.getText().toString(), this.fragment.passwordEdit.getText().toString(), "");
                return;
            // Asks the host RegisterActivity to swap content using the key
            // "register_with_account"; the cast requires the fragment to be hosted by
            // RegisterActivity.
            case R.id.user_name_register:
                ((RegisterActivity)this.fragment.getActivity()).changerRegisterContent("register_with_account");
                return;
            case R.id.user_agreement_btn:
                NavigationUtil.getInstance().toWebView(this.fragment.getActivity(), ConfirmDialogListenerFactory.getAgreementUrl());
            // The agreement case falls through into this empty default, and ids not listed above
            // are ignored.
            default:
        }
    }
}
