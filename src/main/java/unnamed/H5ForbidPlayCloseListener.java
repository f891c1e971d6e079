/*
 * Closes the forbid-play dialog and also finishes the game activity it covers, if one is set.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.H5ForbidPlayDialog;

public final class H5ForbidPlayCloseListener implements View.OnClickListener {
    final H5ForbidPlayDialog dialog;

    public H5ForbidPlayCloseListener(H5ForbidPlayDialog h5ForbidPlayDialog) {
        this.dialog = h5ForbidPlayDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.gameActivity != null) {
            // The activity is finished before the dialog is dismissed.
            this.dialog.gameActivity.finish();
        }
        this.dialog.dismiss();
    }
}
