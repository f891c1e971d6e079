/*
 * Keeps the login button state current. After every text change in the field it watches, it asks
 * LoginActivity to recompute the button through updateLoginBtnState; the before and on-change
 * hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.LoginActivity;

public final class LoginTextWatcherOne implements TextWatcher {
    final LoginActivity activity;

    public LoginTextWatcherOne(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.activity.updateLoginBtnState();
    }
}
