/*
 * Re-runs the helper's autoSize() on every text change, while the before and after callbacks do
 * nothing. The byte-taking constructor only forwards to the private one and ignores its second
 * argument.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class AutoSizeTextWatcher implements TextWatcher {
    final AutoSizeHelper helper;

    private AutoSizeTextWatcher(AutoSizeHelper helper) {
        this.helper = helper;
    }

    AutoSizeTextWatcher(AutoSizeHelper helper, byte unused) {
        this(helper);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        helper.autoSize();
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
