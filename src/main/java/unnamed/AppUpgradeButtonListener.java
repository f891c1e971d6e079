/*
 * Routes clicks on the upgrade dialog's two buttons through the debounced click path, using the
 * dialog's static accessors for its listeners, views and flags. The left button notifies an
 * optional listener and then closes the dialog. The right button notifies its listener at most
 * once per listener instance and fires the success callback when the dialog asks for it. It then
 * either leaves the dialog open, closes it for a background download, or switches the dialog into
 * a progress layout with a hide button.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

public final class AppUpgradeButtonListener extends DebouncedClickListener {
    final AppUpgradeDialog dialog;

    // Guards the right button listener so it only fires once
    boolean handled;

    public AppUpgradeButtonListener(AppUpgradeDialog appUpgradeDialog) {
        // Starts true, so the first right click reaches the listener.
        this.handled = true;
        this.dialog = appUpgradeDialog;
    }

    @Override
    protected final void onDebouncedClick(View view) {
        switch (view.getId()) {
            case R.id.id_update_dialog_left:
                if (AppUpgradeDialog.getLeftButtonListener(this.dialog) != null) {
                    // Passes which=0 with the dialog's underlying Dialog. The dismiss below runs
                    // whether or not a listener was set.
                    AppUpgradeDialog.getLeftButtonListener(this.dialog).onClick(this.dialog.getDialog(), 0);
                }
                this.dialog.dismiss();
                return;
            case R.id.id_update_dialog_right:
                // Fires only while handled is true and a listener exists. Clearing the flag first
                // means a second right click skips the listener but still runs the steps below.
                if (!(AppUpgradeDialog.getRightButtonListener(this.dialog) == null || !this.handled)) {
                    this.handled = false;
                    AppUpgradeDialog.getRightButtonListener(this.dialog).onClick(this.dialog.getDialog(), 0);
                }
                if (AppUpgradeDialog.isNotifySuccess(this.dialog) && AppUpgradeDialog.getSuccessCallback(this.dialog) != null) {
                    AppUpgradeDialog.getSuccessCallback(this.dialog).onSucc();
                }
                // In background mode with no download task, the dialog stays open and unchanged.
                if (AppUpgradeDialog.isBackgroundDownload(this.dialog) && AppUpgradeDialog.getDownloadTask(this.dialog) == null) {
                    return;
                }
                if (AppUpgradeDialog.isBackgroundDownload(this.dialog)) {
                    this.dialog.dismiss();
                    return;
                }
                // Otherwise the dialog stays open in a download view: progress shown, content
                // hidden, and the right button becomes a hide button.
                if (!(AppUpgradeDialog.getProgressView(this.dialog) == null || AppUpgradeDialog.getContentView(this.dialog) == null)) {
                    AppUpgradeDialog.getProgressView(this.dialog).setVisibility(View.VISIBLE);
                    AppUpgradeDialog.getContentView(this.dialog).setVisibility(View.GONE);
                }
                if (AppUpgradeDialog.getRightButton(this.dialog) != null) {
                    AppUpgradeDialog.getRightButton(this.dialog).setText("隐藏");
                    AppUpgradeDialog.setHideMode(this.dialog, true);
                }
                if (AppUpgradeDialog.getLeftButton(this.dialog) != null) {
                    AppUpgradeDialog.getLeftButton(this.dialog).setVisibility(View.GONE);
                }
                // With no task to hide, the right button is removed, which leaves no visible
                // button since the left one is already gone.
                if (AppUpgradeDialog.getDownloadTask(this.dialog) == null && AppUpgradeDialog.getRightButton(this.dialog) != null) {
                    AppUpgradeDialog.getRightButton(this.dialog).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
