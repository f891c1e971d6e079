/*
 * Keeps the detail screen's download button in step with download events for that screen's game.
 * Failure and success events carry a game id that is compared with the activity's own. Progress,
 * pause and state-change events instead look up the activity's download record in GameDataService
 * and copy its state onto the button. Restart events are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public final class DetailDownloadListener implements IGameEvent.IGameDownloadEvent
{
    final GameDetailActivity activity;

    public DetailDownloadListener(final GameDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGameDownloadFailure(final int gameId, final int downloadId, final int statusCode, final String statusMsg)
    {
        // Events for other games are ignored. State 3 is one of the states that
        // GameActionClickListener answers by starting the download again.
        if(activity.gameId == gameId)
        {
            UiUtils.showRequestError(activity, statusCode, statusMsg);
            activity.downloadButton.setState(3);
        }
    }

    @Override
    public final void onGameDownloadProgress(final int gameId, final float percent, final String speed, final String currentSize)
    {
        // The record is always fetched for the activity's game, so the event's id only decides
        // whether it is applied. Progress comes from the event and is truncated, so 42.9 becomes
        // 42.
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(activity.gameId);

        if (downloadInfo != null && downloadInfo.gameInfo != null)
        {
            if (downloadInfo.gameInfo.getGameId() == gameId)
            {
                activity.downloadButton.setState(downloadInfo.state);
                activity.downloadButton.setProgress((int) percent);
            }
        }
    }

    @Override
    public final void onGameDownloadRestart(final GameDownloadInfo downloadInfo)
    {
        // This intentionally left blank
    }

    @Override
    public final void onGameDownloadPause(final int downloadId)
    {
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(activity.gameId);

        if (downloadInfo != null && downloadInfo.gameInfo != null)
        {
            // The pause event's download id is compared with the record's game id. Progress is
            // taken from the stored record, since the event carries none.
            if (downloadInfo.gameInfo.getGameId() == downloadId)
            {
                activity.downloadButton.setState(downloadInfo.state);
                activity.downloadButton.setProgress((int) downloadInfo.progress);
            }
        }
    }

    @Override
    public final void onGameDownloadStateChange(final int downloadId)
    {
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(activity.gameId);
        // There is no id check here, so any state change refreshes the button from the activity's
        // own record.
        if (downloadInfo != null)
        {
            activity.downloadButton.setState(downloadInfo.state);
        }
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        if(activity.gameId == gameId)
        {
            // GameActionClickListener answers state 1 by installing the game.
            activity.downloadButton.setState(1);
        }
    }
}
