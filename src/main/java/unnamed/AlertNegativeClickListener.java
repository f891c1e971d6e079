/*
 * Handles the negative button of an alert fragment. It dismisses the fragment's dialog and ignores
 * any exception from that.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

public final class AlertNegativeClickListener implements View.OnClickListener
{
    final TTAlertStyleDialogFragment fragment;

    public AlertNegativeClickListener(final TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final TTAlertStyleDialogFragment ttAlertStyleDialogFragment = this.fragment;
        final DialogInterface dialog = ttAlertStyleDialogFragment.getDialog();
        try {
            dialog.dismiss();
        }
        catch (Exception ex) {}
        if (ttAlertStyleDialogFragment.negativeListener != null) {
            // This is reached even if dismissal failed. -2 is DialogInterface.BUTTON_NEGATIVE, the
            // which value a DialogInterface.OnClickListener gets for the negative button.
            ttAlertStyleDialogFragment.negativeListener.onClick(dialog, -2);
        }
    }
}
