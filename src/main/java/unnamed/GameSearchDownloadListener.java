package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * Forwards download events for a game id to the nested adapter. This needs owner.adapter, which is
 * set only by GameSearchResultAdapter.onBindViewHolder.
 */
final class GameSearchDownloadListener implements IGameDownloadEvent {
    final GameSearchResultAdapter owner;

    GameSearchDownloadListener(GameSearchResultAdapter gameSearchResultAdapter) {
        this.owner = gameSearchResultAdapter;
    }

    @Override
    public final void onGameDownloadFailure(int i, int i2, int i3, String str) {
        // Shows the error for code i3 before refreshing the row.
        UiUtils.showRequestError(this.owner.context, i3, str);
        this.owner.adapter.updateGameState(i);
    }

    @Override
    public final void onGameDownloadSuccess(int i) {
        this.owner.adapter.updateGameState(i);
    }

    @Override
    public final void onGameDownloadProgress(int i, float f, String str, String str2) {
        this.owner.adapter.updateGameState(i);
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
    }

    @Override
    public final void onGameDownloadPause(int i) {
        this.owner.adapter.updateGameState(i);
    }

    @Override
    public final void onGameDownloadStateChange(int i) {
        this.owner.adapter.updateGameState(i);
    }
}
