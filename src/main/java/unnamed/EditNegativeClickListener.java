/*
 * Handles the edit dialog's negative button. It dismisses the dialog, ignores any exception from
 * that, then reports the click to the fragment's negative listener, if set, with which = -2
 * (DialogInterface.BUTTON_NEGATIVE). Unlike confirm, it does not touch focus or the keyboard.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

public final class EditNegativeClickListener implements View.OnClickListener
{
    final TTEditAlertStyleDialogFragment fragment;

    public EditNegativeClickListener(final TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final TTEditAlertStyleDialogFragment ttEditAlertStyleDialogFragment = this.fragment;
        final DialogInterface dialog = ttEditAlertStyleDialogFragment.getDialog();
        try {
            dialog.dismiss();
        }
        catch (Exception ex) {}
        if (ttEditAlertStyleDialogFragment.negativeListener != null) {
            ttEditAlertStyleDialogFragment.negativeListener.onClick(dialog, -2);
        }
    }
}
