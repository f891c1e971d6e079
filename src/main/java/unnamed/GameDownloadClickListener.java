/*
 * Maps a button-state code from the recommend list to an action on one game. 0 pauses the
 * download, 1 installs, 2 and 3 log a statistics event and start a download, and 4 launches the
 * game. Any other code does nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.RecommendGameInfo;

final class GameDownloadClickListener implements OnDownloadClickListener {
    final RecommendGameAdapter adapter;
    final RecommendGameInfo info;

    GameDownloadClickListener(RecommendGameAdapter adapter, RecommendGameInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(int btnType, View v) {
        switch (btnType) {
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(info.gameInfo.getGameId());
                break;
            case 1:
                // The callback gets the owner's activity so it can report the install result to
                // the user.
                ManagerRegistry.findManager(GameDataService.class).installGame(info.gameInfo.getGameId(), new InstallResultCallback(this, adapter.owner.activity));
                break;
            case 2:
            case 3:
                StatisticsUtil.onEvent("download_game_from_recommend");
                // The owner's activity must be a FragmentActivity here, or the cast throws
                // ClassCastException.
                DownloadHelper.downloadGame2((FragmentActivity) adapter.owner.activity, info.gameInfo);
                break;
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(info.gameInfo.getGameId(), info.gameInfo.getGameBundleId(), new GameDownloadStartCallback(this, adapter.owner.activity));
                break;
            default:
                break;
        }
    }
}
