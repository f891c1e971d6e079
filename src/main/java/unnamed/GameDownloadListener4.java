/*
 * Refreshes one game's entry in GameServiceAdapter2 whenever the download manager reports failure,
 * success, progress, pause or a state change for that game. Restart events are ignored. Failures
 * also show the error to the user through the owner's activity.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

final class GameDownloadListener4 implements IGameDownloadEvent {
    final GameServiceAdapter2 owner;

    GameDownloadListener4(GameServiceAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onGameDownloadFailure(int gameId, int state, int errorCode, String errorMsg) {
        // The error is shown before the refresh, using the owner's activity as the context.
        UiUtils.showRequestError(owner.activity, errorCode, errorMsg);
        GameServiceAdapter2.notifyGameChanged(owner, gameId);
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        GameServiceAdapter2.notifyGameChanged(owner, gameId);
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String speed, String size) {
        GameServiceAdapter2.notifyGameChanged(owner, gameId);
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo info) {
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        GameServiceAdapter2.notifyGameChanged(owner, gameId);
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        GameServiceAdapter2.notifyGameChanged(owner, gameId);
    }
}
