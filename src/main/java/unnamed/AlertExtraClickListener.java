/*
 * Handles a click on an alert fragment's extra content view. It dismisses the fragment's dialog,
 * logging any exception from that under the fragment's log tag, then forwards the same clicked
 * view to the fragment's content click listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

public final class AlertExtraClickListener implements View.OnClickListener
{
    final TTAlertStyleDialogFragment fragment;

    public AlertExtraClickListener(final TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final TTAlertStyleDialogFragment ttAlertStyleDialogFragment = this.fragment;
        final DialogInterface dialog = ttAlertStyleDialogFragment.getDialog();
        try {
            dialog.dismiss();
        }
        catch (Exception ex) {
            Logger.logWithError(TTAlertStyleDialogFragment.getLogTag(), "second click e =", ex);
        }
        // This runs even when dismissal threw, because the catch above only logs.
        TTAlertStyleDialogFragment.getContentClickListener(ttAlertStyleDialogFragment).onClick(view);
    }
}
