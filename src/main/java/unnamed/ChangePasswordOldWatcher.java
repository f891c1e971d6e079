/*
 * Watches the old-password field and makes ChangePasswordActivity recompute its confirm button
 * after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public final class ChangePasswordOldWatcher implements TextWatcher {
    final ChangePasswordActivity activity;

    public ChangePasswordOldWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Keeps the button in step with this field as the user types or deletes.
		this.activity.updateConfirmBtnState();
	}
}
