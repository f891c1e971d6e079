/*
 * Clears the edit fragment's text field by setting it to the empty string; setText notifies any
 * TextWatcher on that field as it would for typed input.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

public final class EditClearClickListener implements View.OnClickListener
{
    final TTEditAlertStyleDialogFragment fragment;

    public EditClearClickListener(final TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        TTEditAlertStyleDialogFragment.getEditText(this.fragment).setText("");
    }
}
