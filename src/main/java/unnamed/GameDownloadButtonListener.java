/*
 * Turns the row's download button state into an action for one game. The state comes from
 * FirstLaunchCollectionAdapter. 0 pauses the download, 1 installs with GameInstallCallback, 2 and
 * 3 log a statistics event and start a download, and 4 launches the game with GameStartCallback3.
 * Any other value is ignored.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameDownloadButtonListener implements OnDownloadClickListener {
    final GameInfo info;

    final FirstLaunchCollectionAdapter adapter;

    GameDownloadButtonListener(FirstLaunchCollectionAdapter firstLaunchCollectionAdapter, GameInfo gameInfo) {
        this.adapter = firstLaunchCollectionAdapter;
        this.info = gameInfo;
    }

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(this.info.getGameId());
                return;
            case 1:
                // The callback gets the dialog's activity as context for its messages.
                ManagerRegistry.findManager(GameDataService.class).installGame(this.info.getGameId(), new GameInstallCallback(this, this.adapter.dialog.getActivity()));
                return;
            case 2:
            case 3:
                // Only download starts are logged with the game id; the other actions are not
                // logged.
                StatisticsUtil.onEvent("event_channel_coll_download", "gameId=" + this.info.getGameId());
                DownloadHelper.downloadGame2(this.adapter.dialog.getActivity(), this.info);
                return;
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(this.info.getGameId(), this.info.getGameBundleId(), new GameStartCallback3(this, this.adapter.dialog.getActivity()));
                return;
            default:
                return;
        }
    }
}
