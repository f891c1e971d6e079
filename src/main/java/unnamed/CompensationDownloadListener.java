/*
 * Keeps the compensation game screen's download button in step with download events. Failure and
 * success events compare the event's game id with the activity's gameId. Progress and pause events
 * look up the download record for the activity's game and apply it only when that record's game id
 * matches the event. Failure and success set fixed button state codes, while the other handlers
 * copy the state from the stored record.
 */
package unnamed;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public final class CompensationDownloadListener implements IGameEvent.IGameDownloadEvent {
    final CompensationGameActivity activity;

    public CompensationDownloadListener(CompensationGameActivity game) {
        this.activity = game;
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int requestId, int errorCode, String errorMsg) {
        // Events for other games are dropped.
        if (this.activity.gameId == gameId) {
            UiUtils.showRequestError(this.activity, errorCode, errorMsg);
            this.activity.downloadButton.setState(3);
        }
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        if (this.activity.gameId == gameId) {
            this.activity.downloadButton.setState(1);
        }
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float progress, String totalSize, String speed) {
        // The record is looked up for the activity's game, not the event's game, so the id match
        // below is what filters out unrelated events.
        GameDownloadInfo info = ManagerRegistry.get(GameDataService.class).getDownloadInfo(this.activity.gameId);
        if (info != null && info.gameInfo != null && info.gameInfo.getGameId() == gameId) {
            this.activity.downloadButton.setState(info.state);
            // Progress is cut to an int for the button, so 42.9 shows as 42.
            this.activity.downloadButton.setProgress((int) progress);
        }
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo info) {

    }

    @Override
    public final void onGameDownloadPause(int gameId) {
        GameDownloadInfo info = ManagerRegistry.get(GameDataService.class).getDownloadInfo(this.activity.gameId);
        if (info != null && info.gameInfo != null && info.gameInfo.getGameId() == gameId) {
            this.activity.downloadButton.setState(info.state);
            // Progress is taken from the stored record because the pause event carries none.
            this.activity.downloadButton.setProgress((int) info.progress);
        }
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        // This handler checks no game id, unlike the others: any state change refreshes the button
        // from the activity game's record.
        GameDownloadInfo info = ManagerRegistry.get(GameDataService.class).getDownloadInfo(this.activity.gameId);
        if (info != null) {
            this.activity.downloadButton.setState(info.state);
        }
    }
}
