package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;
import com.fenrelor.syb.model.GameInfo;

/**
 * Maps the legacy detail page's download button state to an action on its game: 0 pauses, 1
 * installs, 2 and 3 (not started, failed) download, 4 opens the game. Taps before the game's
 * basic info has loaded do nothing.
 */
public final class DownloadBtnClickListener implements OnDownloadClickListener {
    final GameDetailInfoActivity activity;

    public DownloadBtnClickListener(GameDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int state, View view) {
        GameInfo gameInfo = activity.gameDetailInfo.getGameBasicInfo();
        if (gameInfo == null) {
            return;
        }
        switch (state) {
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(gameInfo.getGameId());
                break;
            case 1:
                ManagerRegistry.findManager(GameDataService.class).installGame(gameInfo.getGameId(), new InstallCallback4(activity));
                break;
            case 2:
            case 3:
                DownloadHelper.downloadGameDetailInfo(activity, activity.gameDetailInfo);
                break;
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(),
                        new DetailStartGameCallback(this, activity));
                break;
            default:
                break;
        }
    }
}
