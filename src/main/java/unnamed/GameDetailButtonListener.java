/*
 * Turns a download-button position from the game detail screen into an action on the game data
 * service: pause, install, download or start, all keyed by the game id of the activity's current
 * detail info.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.GameDetailActivity;

public final class GameDetailButtonListener implements OnDownloadClickListener {

    final GameDetailActivity activity;

    @Override
    public final void onClick(int position, View view) {
        // Nothing is known about the game until the detail info has loaded, so clicks before then
        // are ignored.
        if (this.activity.gameDetailInfo == null) {
            return;
        }

        switch (position) {
            case 0: //暂停下载
                ManagerRegistry.get(GameDataService.class).pauseDownloadGame(this.activity.gameDetailInfo.getGameBasicInfo().getGameId());
                return;
            case 1: //安装游戏
                ManagerRegistry.get(GameDataService.class).installGame(this.activity.gameDetailInfo.getGameBasicInfo().getGameId(), new InstallCallback4(this.activity));
                return;
            case 2:
            case 3:
                // Positions 2 and 3 both start a download through the helper, passing the
                // activity's event name.
                DownloadHelper.downloadGameDetailFromSearch(this.activity, this.activity.gameDetailInfo, this.activity.trackEventName);
                return;
            case 4: //打开游戏
                ManagerRegistry.get(GameDataService.class).startGame(this.activity.gameDetailInfo.getGameBasicInfo().getGameId(),
                        this.activity.gameDetailInfo.getGameBasicInfo().getGameBundleId(),
                        new GameDetailStartGameCallback(this, this.activity));
                return;
            default:
        }
    }

    public GameDetailButtonListener(GameDetailActivity activity) {
        this.activity = activity;
    }

}
