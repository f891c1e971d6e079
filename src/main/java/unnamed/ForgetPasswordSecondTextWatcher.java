/*
 * Re-checks the confirm button of the forgot-password screen through updateConfirmBtnState after
 * each edit of a second field. The remaining hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public final class ForgetPasswordSecondTextWatcher implements TextWatcher {
    final ForgetPasswordActivity activity;

    public ForgetPasswordSecondTextWatcher(ForgetPasswordActivity forgetPasswordActivity) {
        this.activity = forgetPasswordActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after the change is committed, so the activity reads current text.
        this.activity.updateConfirmBtnState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
