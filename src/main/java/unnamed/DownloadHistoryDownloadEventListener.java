/*
 * Keeps the download-history list in step with download events by handing the activity's
 * downloadItems back to its adapter on each event it handles. A failure also shows the error.
 */
package unnamed;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public final class DownloadHistoryDownloadEventListener implements IGameEvent.IGameDownloadEvent {
    final DownloadHistoryActivity activity;

    public DownloadHistoryDownloadEventListener(DownloadHistoryActivity downloadHistoryActivity) {
        this.activity = downloadHistoryActivity;
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int i2, int errorCode, String errorMsg) {
        // The error is shown first, then the list is re-set even though nothing in it is changed
        // here.
        UiUtils.showRequestError(this.activity, errorCode, errorMsg);
        this.activity.adapter.setData(this.activity.downloadItems);
    }

    @Override
    public final void onGameDownloadPause(int gameId) {
        this.activity.adapter.setData(this.activity.downloadItems);
    }

    @Override
    public final void onGameDownloadProgress(int i, float f, String str, String str2) {
        // Each progress callback re-sets the whole list; the id, progress value and strings passed
        // in are not read.
        this.activity.adapter.setData(this.activity.downloadItems);
    }

    /**
     * A restart event is ignored and triggers no refresh.
     */
    @Override
    public final void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        this.activity.adapter.setData(this.activity.downloadItems);
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        this.activity.adapter.setData(this.activity.downloadItems);
    }
}
