/*
 * Re-evaluates the confirm button of the password-change screen through updateConfirmBtnState
 * after each edit of the field it watches. The before and during hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public final class ChangePasswordFirstTextWatcher implements TextWatcher {
    final ChangePasswordActivity activity;

    public ChangePasswordFirstTextWatcher(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after the text is final, so the button state is computed from the new contents.
        this.activity.updateConfirmBtnState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
