/*
 * Click listener that dismisses the AlertDialogFragment it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.AlertDialogFragment;

public final class AlertDialogDismissListener implements View.OnClickListener {
    final AlertDialogFragment fragment;

    public AlertDialogDismissListener(AlertDialogFragment alertDialogFragment) {
        this.fragment = alertDialogFragment;
    }

    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
