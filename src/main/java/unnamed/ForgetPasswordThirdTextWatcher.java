/*
 * Keeps the confirm button of the forgot-password screen current by calling updateConfirmBtnState
 * after each edit of a third field. The other hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public final class ForgetPasswordThirdTextWatcher implements TextWatcher {
    final ForgetPasswordActivity activity;

    public ForgetPasswordThirdTextWatcher(ForgetPasswordActivity forgetPasswordActivity) {
        this.activity = forgetPasswordActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Called after the text is final, so the button state uses the new value.
        this.activity.updateConfirmBtnState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
