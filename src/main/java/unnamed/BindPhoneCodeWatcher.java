/*
 * Text watcher for the phone-binding screen that asks BindUserPhoneActivity to recompute its
 * confirm button after every edit; the before and during hooks are left empty on purpose.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

public final class BindPhoneCodeWatcher implements TextWatcher {
    final BindUserPhoneActivity activity;

    public BindPhoneCodeWatcher(BindUserPhoneActivity activity) {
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
        // Runs once the edit is applied, so updateConfirmBtnState reads the field's new content.
        this.activity.updateConfirmBtnState();
    }
}
