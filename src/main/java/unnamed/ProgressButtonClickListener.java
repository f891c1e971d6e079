/*
 * Turns a press on a game row's download button into a GameDataService action, chosen by the
 * button state that bindGameHolder set.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class ProgressButtonClickListener implements OnDownloadClickListener {
    final GameInfo gameInfo;
    final String sourceTitle;
    final SearchGameAdapter adapter;

    ProgressButtonClickListener(SearchGameAdapter adapter, GameInfo gameInfo, String sourceTitle) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
        this.sourceTitle = sourceTitle;
    }

    @Override public final void onClick(int state, View btn) {
        switch (state) {
            // States 2 and 3 start a download with the row's source title. bindGameHolder sets
            // state 3 when there is no download info yet.
            case 2:
            case 3:
                DownloadHelper.downloadGameWithOptions((FragmentActivity) adapter.owner.context, gameInfo, false, sourceTitle);
                break;
            case 1:
                ManagerRegistry.findManager(GameDataService.class).installGame(gameInfo.getGameId(), new InstallCallback(this, adapter.owner.context));
                break;
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(gameInfo.getGameId());
                break;
            // State 4, which bindGameHolder sets for installed games, starts the game. Unlisted
            // states do nothing.
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback2(this, adapter.owner.context));
                break;
            default:
                break;
        }
    }
}
