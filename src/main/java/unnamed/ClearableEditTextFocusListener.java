/*
 * Focus listener that a ClearableEditText uses on itself: gaining focus re-evaluates the clear
 * icon, losing focus hides it, and either way the event then goes to any user focus listener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.ClearableEditText;

public final class ClearableEditTextFocusListener implements View.OnFocusChangeListener {
    final ClearableEditText editText;

    public ClearableEditTextFocusListener(ClearableEditText clearableEditText) {
        this.editText = clearableEditText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ClearableEditText.refreshClearIcon(this.editText);
        } else {
            this.editText.setClearIconVisible(false);
        }
        if (ClearableEditText.getUserFocusListener(this.editText) != null) {
            ClearableEditText.getUserFocusListener(this.editText).onFocusChange(view, hasFocus);
        }
    }
}
