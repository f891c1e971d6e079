/*
 * A second text watcher for the phone-binding screen with the same job: after each edit it has
 * BindUserPhoneActivity recompute whether the confirm button is enabled.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

public final class BindPhoneInputWatcher implements TextWatcher {
    final BindUserPhoneActivity activity;

    public BindPhoneInputWatcher(BindUserPhoneActivity activity) {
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
        // Called after the change is committed, so the activity sees the current text of every
        // field.
        this.activity.updateConfirmBtnState();
    }
}
