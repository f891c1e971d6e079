/*
 * Refreshes the confirm button of the change-phone screen through updateConfirmBtnState after each
 * edit of its field. The before and during hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

public final class ChangeUserPhoneTextWatcher implements TextWatcher {
    final ChangeUserPhoneActivity activity;

    public ChangeUserPhoneTextWatcher(ChangeUserPhoneActivity changeUserPhoneActivity) {
        this.activity = changeUserPhoneActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every completed change, so the button reflects the latest text.
        this.activity.updateConfirmBtnState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
