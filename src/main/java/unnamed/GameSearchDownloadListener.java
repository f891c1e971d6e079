/*
 * Relays download events from the event center to the search list. Failure, success, progress,
 * pause and state change each ask the item adapter to refresh the row holding that game id, while
 * restart events are ignored. Each event reads owner.adapter, which the result adapter assigns
 * before it registers this listener.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class GameSearchDownloadListener implements IGameDownloadEvent {
    final GameSearchResultAdapter owner;

    GameSearchDownloadListener(GameSearchResultAdapter gameSearchResultAdapter) {
        this.owner = gameSearchResultAdapter;
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int i2, int errorCode, String errorMsg) {
        // Shows the error for code errorCode before refreshing the row.
        UiUtils.showRequestError(this.owner.context, errorCode, errorMsg);
        this.owner.adapter.updateGameState(gameId);
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        this.owner.adapter.updateGameState(gameId);
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float f, String str, String str2) {
        this.owner.adapter.updateGameState(gameId);
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
    }

    @Override
    public final void onGameDownloadPause(int gameId) {
        this.owner.adapter.updateGameState(gameId);
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        this.owner.adapter.updateGameState(gameId);
    }
}
