/*
 * Text watcher for the change-phone screen that has ChangeUserPhoneActivity recompute its confirm
 * button after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

public final class ChangePhoneInputWatcher implements TextWatcher
{
	final ChangeUserPhoneActivity activity;

	public ChangePhoneInputWatcher(ChangeUserPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// Runs after the text has changed, so the activity reads current field values.
		this.activity.updateConfirmBtnState();
	}
}
