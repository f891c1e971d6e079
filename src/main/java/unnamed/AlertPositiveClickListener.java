/*
 * Handles the positive button of an alert fragment. It dismisses the fragment's dialog and ignores
 * any exception from that.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

public final class AlertPositiveClickListener implements View.OnClickListener
{
    final TTAlertStyleDialogFragment fragment;

    public AlertPositiveClickListener(final TTAlertStyleDialogFragment fragment) {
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
        if (ttAlertStyleDialogFragment.positiveListener != null) {
            // This is reached even if dismissal failed. -1 is DialogInterface.BUTTON_POSITIVE, the
            // which value a DialogInterface.OnClickListener gets for the positive button.
            ttAlertStyleDialogFragment.positiveListener.onClick(dialog, -1);
        }
    }
}
