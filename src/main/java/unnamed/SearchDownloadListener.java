/*
 * Turns download events into single-row refreshes of the search list. Every event except restart
 * calls refreshDownload with its game id, which redraws only the row bound to that game.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class SearchDownloadListener implements IGameEvent.IGameDownloadEvent {
    final SearchOtherTypeDelegate owner;

    SearchDownloadListener(SearchOtherTypeDelegate owner) {
        this.owner = owner;
    }

    @Override public final void onGameDownloadFailure(int gameId, int error, int reqType, String errorMsg) {
        // The error is shown before the row is refreshed.
        UiUtils.showRequestError(owner.context, reqType, errorMsg);
        owner.adapter.refreshDownload(gameId);
    }

    @Override public final void onGameDownloadSuccess(int gameId) {
        owner.adapter.refreshDownload(gameId);
    }

    /**
     * Each progress tick also writes a debug log line.
     */
    @Override public final void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String downloadSize) {
        Logger.debug("devtag", "checkedUpdateDownload gameID = " + gameId);
        owner.adapter.refreshDownload(gameId);
    }

    /**
     * Restart events refresh nothing.
     */
    @Override public final void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
    }

    @Override public final void onGameDownloadPause(int gameId) {
        owner.adapter.refreshDownload(gameId);
    }

    @Override public final void onGameDownloadStateChange(int gameId) {
        owner.adapter.refreshDownload(gameId);
    }
}
