/*
 * Reacts only to finished edits: afterTextChanged has LoginActivity rerun updateLoginBtnState, so
 * the login button reflects the new text, while the other two watcher hooks stay empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.LoginActivity;

public final class LoginTextWatcherTwo implements TextWatcher {
    final LoginActivity activity;

    public LoginTextWatcherTwo(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.updateLoginBtnState();
    }
}
