/*
 * Relays upgrade-download events to an AppUpgradeDialog, reading its views through static
 * accessors and null-checking each before use. On start it shows the progress layout, hides the
 * retry button and the hint, relabels the toggle button and marks the dialog as downloading.
 * Progress events feed the bar and its text. Failure swaps the progress layout for the retry
 * button and clears the downloading flag. Success fills the bar and dismisses the dialog, and both
 * failure and success end with a toast.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

public final class AppUpgradeEventListener implements IUpgradeEvent {
    final AppUpgradeDialog dialog;

    public AppUpgradeEventListener(AppUpgradeDialog appUpgradeDialog) {
        this.dialog = appUpgradeDialog;
    }

    public void onUpgradeDownloadFailed(String message) {
        // Both views are checked together, so the swap never changes one of them and leaves the
        // other as it was.
        if ((AppUpgradeDialog.getProgressLayout(this.dialog) != null) && (AppUpgradeDialog.getRetryButton(this.dialog) != null)) {
            AppUpgradeDialog.getProgressLayout(this.dialog).setVisibility(View.INVISIBLE);
            AppUpgradeDialog.getRetryButton(this.dialog).setVisibility(View.VISIBLE);
        }
        AppUpgradeDialog.setDownloading(this.dialog, false);
        ResourceUtil.getInstance().get();
        UiUtils.showToast("下载失败");
    }

    public void onStart() {
        if ((AppUpgradeDialog.getProgressLayout(this.dialog) != null) && (AppUpgradeDialog.getRetryButton(this.dialog) != null)) {
            AppUpgradeDialog.getProgressLayout(this.dialog).setVisibility(View.VISIBLE);
            AppUpgradeDialog.getRetryButton(this.dialog).setVisibility(View.GONE);
        }
        if (AppUpgradeDialog.getToggleButton(this.dialog) != null) {
            AppUpgradeDialog.getToggleButton(this.dialog).setText("隐藏");
            // The downloading flag is set only when the toggle button exists.
            AppUpgradeDialog.setDownloading(this.dialog, true);
        }
        if (AppUpgradeDialog.getHintView(this.dialog) != null) {
            AppUpgradeDialog.getHintView(this.dialog).setVisibility(View.GONE);
        }
    }

    public void onUpgradeProgress(long current, long total, String progressText) {
        // Returns early if either view is missing, so the bar and its text are always updated
        // together.
        if ((AppUpgradeDialog.getProgressText(this.dialog) == null) || (AppUpgradeDialog.getProgressBar(this.dialog) == null)) {
            return;
        }
        // Max is set before progress so the new progress is not clamped to an older, smaller max.
        AppUpgradeDialog.getProgressBar(this.dialog).setMax((int) total);
        AppUpgradeDialog.getProgressBar(this.dialog).setProgress((int) current);
        AppUpgradeDialog.getProgressText(this.dialog).setText(progressText);
    }

    public void onSucc() {
        if ((AppUpgradeDialog.getProgressText(this.dialog) != null) && (AppUpgradeDialog.getProgressBar(this.dialog) != null)) {
            // The same max-before-progress order applies, giving a full bar at 100 of 100.
            AppUpgradeDialog.getProgressBar(this.dialog).setMax(100);
            AppUpgradeDialog.getProgressBar(this.dialog).setProgress(100);
            AppUpgradeDialog.getProgressText(this.dialog).setText("100%");
        }
        this.dialog.dismiss();
        ResourceUtil.getInstance().get();
        UiUtils.showToast("下载完成");
    }
}
