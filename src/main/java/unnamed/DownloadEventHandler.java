/*
 * Listens for game download events and mirrors them onto the download button of one legacy detail
 * page, filtering by that page's game id. Success and failure set fixed button states. Progress,
 * pause and state changes copy the state the game data service keeps for the page's game.
 */
package unnamed;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * Keeps the legacy detail page's download button in step with the download events of its game.
 */
public final class DownloadEventHandler implements IGameEvent.IGameDownloadEvent {
    final GameDetailInfoActivity activity;

    public DownloadEventHandler(GameDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        // State 1 makes the next tap install the game.
        if (activity.gameId == gameId) {
            activity.downloadButton.setState(1);
        }
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float percent, String speed, String size) {
        // Looks up the page's own game and applies the event only when that record is for the same
        // game, so progress of other downloads leaves the button untouched.
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(activity.gameId);
        if (downloadInfo != null && downloadInfo.gameInfo != null && downloadInfo.gameInfo.getGameId() == gameId) {
            activity.downloadButton.setState(downloadInfo.state);
            activity.downloadButton.setProgress((int) percent);
        }
    }

    /**
     * Restart events leave the button as it is.
     */
    @Override
    public final void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        // This handler does not compare the event's id: any state change re-reads the page's game
        // record and copies its state.
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(activity.gameId);
        if (downloadInfo != null) {
            activity.downloadButton.setState(downloadInfo.state);
        }
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int state, int code, String msg) {
        // State 3 lets the next tap start the download again.
        if (activity.gameId == gameId) {
            UiUtils.showRequestError(activity, code, msg);
            activity.downloadButton.setState(3);
        }
    }

    @Override
    public final void onGameDownloadPause(int gameId) {
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(activity.gameId);
        if (downloadInfo != null && downloadInfo.gameInfo != null && downloadInfo.gameInfo.getGameId() == gameId) {
            activity.downloadButton.setState(downloadInfo.state);
            // The progress comes from the stored record, truncated to an int, because pause events
            // carry no percentage.
            activity.downloadButton.setProgress((int) downloadInfo.progress);
        }
    }
}
