/*
 * Watches the edit dialog's text field. After each change it rewrites the counter as the current
 * length against the maximum length. On each change it clears tips and shows the clear button only
 * when the trimmed text is non-empty. It enables the positive button only when the trimmed text
 * meets the minimum length and differs from the fragment's initial text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

public final class EditTextWatcher implements TextWatcher
{
    final TTEditAlertStyleDialogFragment fragment;

    public EditTextWatcher(final TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        // The counter uses the untrimmed length, so "ab " counts as 3 in the dialog_maxlength
        // string.
        TTEditAlertStyleDialogFragment.getCounterView(this.fragment).setText(this.fragment.getString(R.string.dialog_maxlength, new Object[] { TTEditAlertStyleDialogFragment.getEditText(this.fragment).length(), TTEditAlertStyleDialogFragment.getMaxLength(this.fragment) }));
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        TTEditAlertStyleDialogFragment.clearTips(this.fragment);
        // Whitespace-only input counts as empty here, so the clear button is hidden for "   ".
        if (TextUtils.isEmpty(charSequence.toString().trim())) {
            TTEditAlertStyleDialogFragment.getClearButton(this.fragment).setVisibility(View.GONE);
        }
        else {
            TTEditAlertStyleDialogFragment.getClearButton(this.fragment).setVisibility(View.VISIBLE);
        }
        boolean longEnough;
        // With minLength 2, "  a " trims to "a" of length 1, so the button is disabled.
        if (charSequence.toString().trim().length() >= TTEditAlertStyleDialogFragment.getMinLength(this.fragment)) {
            longEnough = true;
        }
        else {
            longEnough = false;
        }
        // The confirm button stays disabled while the text equals the initial text
        boolean enabled = longEnough;
        // An empty initial text skips this comparison entirely.
        if (!TextUtils.isEmpty(TTEditAlertStyleDialogFragment.getInitialText(this.fragment)) && TTEditAlertStyleDialogFragment.getInitialText(this.fragment).equals(charSequence.toString().trim())) {
            enabled = false;
        }
        this.fragment.positiveButton.setEnabled(enabled);
    }
}
