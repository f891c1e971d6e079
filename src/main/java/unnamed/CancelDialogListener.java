/*
 * Handles the cancel button of the task dialog built by ScoreTaskStateListener2; clicking it runs
 * no code here.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ScoreTaskAdapter owner;

    CancelDialogListener(final ScoreTaskAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
