/*
 * Maps the code the progress button reports to an action on one search result. Code 0 pauses the
 * download, 1 installs the game, 2 and 3 start a download, 4 launches the game, and any other code
 * is ignored. Install and launch pass callbacks built with the outer adapter's context, so their
 * results are shown there.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameSearchDownloadButtonListener implements OnDownloadClickListener {
    final GameSearchItemAdapter adapter;
    final GameInfo gameInfo;

    GameSearchDownloadButtonListener(GameSearchItemAdapter gameSearchItemAdapter, GameInfo gameInfo2) {
        this.adapter = gameSearchItemAdapter;
        this.gameInfo = gameInfo2;
    }

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(this.gameInfo.getGameId());
                return;
            case 1:
                ManagerRegistry.findManager(GameDataService.class).installGame(this.gameInfo.getGameId(), new GameSearchInstallCallback(this, this.adapter.owner.context));
                return;
            case 2:
            case 3:
                // Codes 2 and 3 share this branch, passing false and the search result list as the
                // source label.
                DownloadHelper.downloadGameWithOptions((FragmentActivity) this.adapter.owner.context, this.gameInfo, false, "搜索结果列表");
                return;
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(this.gameInfo.getGameId(), this.gameInfo.getGameBundleId(), new GameSearchStartGameCallback(this, this.adapter.owner.context));
                return;
            default:
                return;
        }
    }
}
