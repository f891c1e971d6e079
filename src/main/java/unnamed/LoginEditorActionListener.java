/*
 * Lets the keyboard's action key submit the login form. Any editor action first hides the
 * keyboard. Done, Next or Previous then clicks the login button, but only when the button exists
 * and is enabled and both the account and password fields are non-empty.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.LoginActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionID, KeyEvent keyEvent) {
        UiUtils.hideKeyboard(this.activity, this.activity.passwordEdit);
        if ((actionID != EditorInfo.IME_ACTION_DONE && actionID != EditorInfo.IME_ACTION_NEXT && actionID != EditorInfo.IME_ACTION_PREVIOUS)
                || this.activity.loginButton == null || (!this.activity.loginButton.isEnabled())
                || StringUtil.isEmpty(this.activity.accountEdit.getText().toString())
                || StringUtil.isEmpty(this.activity.passwordEdit.getText().toString())) {
            // Returning false leaves the action to the text view's default handling.
            return false;
        } else {
            this.activity.loginButton.performClick();
            return true;
        }
    }
}
