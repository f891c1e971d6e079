/*
 * Maps a click on the detail screen's download button to the action for the button's current
 * state, using the activity's loaded game detail. The install and start callbacks get this
 * listener and the activity, so they can report their results.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.GameDetailActivity;

public final class GameActionClickListener implements OnDownloadClickListener
{
    final GameDetailActivity activity;

    public GameActionClickListener(final GameDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final int downloadState, final View v)
    {
        // Nothing happens until the game detail has loaded.
        if (activity.gameDetailInfo == null)
        {
            return;
        }
        // States 2 and 3 download, 0 pauses, 1 installs and 4 starts the game; any other state
        // does nothing.
        switch (downloadState)
        {
            case 2:
            case 3:
                DownloadHelper.downloadGameDetailFromSearch(activity, activity.gameDetailInfo, activity.trackEventName);
                break;
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(activity.gameDetailInfo.getGameBasicInfo().getGameId());
                break;
            case 1:
                ManagerRegistry.findManager(GameDataService.class).installGame(activity.gameDetailInfo.getGameBasicInfo().getGameId(), new InstallCheckCallback(this, activity));
                break;
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(activity.gameDetailInfo.getGameBasicInfo().getGameId(), activity.gameDetailInfo.getGameBasicInfo().getGameBundleId(), new StartGameCallback5(this, activity));
                break;
        }
    }
}
