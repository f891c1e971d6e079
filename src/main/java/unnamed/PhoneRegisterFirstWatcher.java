/*
 * Text watcher that makes the phone registration fragment recompute its confirm button state
 * whenever the watched field changes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public final class PhoneRegisterFirstWatcher implements TextWatcher {
    final RegisterWithPhoneFragment fragment;

    public PhoneRegisterFirstWatcher(final RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The state is recomputed after the change is applied, so it reflects the new text; the other
     * two callbacks are empty.
     */
    @Override
    public final void afterTextChanged(final Editable editable) {
        this.fragment.updateConfirmBtnState();
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
