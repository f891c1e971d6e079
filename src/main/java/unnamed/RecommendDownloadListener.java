/*
 * Keeps the recommendation list in step with downloads. Failure, success, progress, pause and
 * state-change events each redraw the whole adapter, but only while download buttons are shown and
 * an adapter exists.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class RecommendDownloadListener implements IGameEvent.IGameDownloadEvent {
    final RecommendGameDelegate owner;

    RecommendDownloadListener(RecommendGameDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int error, int reqType, String errorMsg) {
        // The error is shown first, whether or not the guard below lets the redraw happen.
        UiUtils.showRequestError(owner.activity, reqType, errorMsg);
        if (owner.showDownloadBtn && owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        if (owner.showDownloadBtn && owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String downloadSize) {
        // Every progress tick redraws all rows, not just the one for gameId.
        if (owner.showDownloadBtn && owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Restart events trigger no redraw.
     */
    @Override public final void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
    }

    @Override public final void onGameDownloadPause(int gameId) {
        if (owner.showDownloadBtn && owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        if (owner.showDownloadBtn && owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
