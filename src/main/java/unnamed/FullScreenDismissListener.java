/*
 * Closes the full-screen dialog with dismissAllowingStateLoss, so it still closes after the host's
 * state has been saved.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FullScreenDialog;

public final class FullScreenDismissListener implements View.OnClickListener {
    final FullScreenDialog dialog;

    public FullScreenDismissListener(FullScreenDialog fullScreenDialog) {
        this.dialog = fullScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
