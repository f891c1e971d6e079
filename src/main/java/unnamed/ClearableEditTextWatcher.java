/*
 * Text watcher that a ClearableEditText installs so it can keep its clear icon current while still
 * serving a user-supplied watcher. Each of the three callbacks is forwarded unchanged to the user
 * watcher when one is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.widget.ClearableEditText;

public final class ClearableEditTextWatcher implements TextWatcher {
    final ClearableEditText editText;

    public ClearableEditTextWatcher(ClearableEditText clearableEditText) {
        this.editText = clearableEditText;
    }

    public void afterTextChanged(Editable editable) {
        // The icon is refreshed before the user watcher runs, so the user code already sees the
        // icon matching the new text.
        ClearableEditText.refreshClearIcon(this.editText);
        if (ClearableEditText.getUserTextWatcher(this.editText) != null) {
            ClearableEditText.getUserTextWatcher(this.editText).afterTextChanged(editable);
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        if (ClearableEditText.getUserTextWatcher(this.editText) != null) {
            ClearableEditText.getUserTextWatcher(this.editText).beforeTextChanged(text, start, count, after);
        }
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (ClearableEditText.getUserTextWatcher(this.editText) != null) {
            ClearableEditText.getUserTextWatcher(this.editText).onTextChanged(text, start, before, count);
        }
    }
}
