/*
 * A second watcher on BindUserPhoneActivity that, like the first, refreshes the confirm button
 * state after each edit of the field it is attached to.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

public final class BindPhoneTextWatcherAlt implements TextWatcher {

    final BindUserPhoneActivity outer;

    public BindPhoneTextWatcherAlt(BindUserPhoneActivity outer) {
        this.outer = outer;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The before and on-change hooks are empty, so the refresh happens once per edit.
        outer.updateConfirmBtnState();
    }
}
