/*
 * Maps a download button's state to an action for one game, using GameDataService and the owning
 * adapter's context and source. States 2 and 3 start a download, 0 pauses it, 1 installs and 4
 * launches the game; any other state does nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class DownloadButtonListener implements OnDownloadClickListener {
    final GameListAdapter2 adapter;
    final GameInfo gameInfo;

    DownloadButtonListener(GameListAdapter2 adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(int state, View view) {
        switch (state) {
            case 3:
                // Before downloading from state 3, the adapter's onGameNameSelected hook receives
                // the game name.
                adapter.onGameNameSelected(gameInfo.getGameName());
                // falls through to start the download
            case 2:
                // The adapter's context must be a FragmentActivity here, or the cast throws
                // ClassCastException.
                DownloadHelper.downloadGameWithOptions((FragmentActivity) adapter.context, gameInfo, false, adapter.source);
                return;
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(gameInfo.getGameId());
                return;
            case 1:
                ManagerRegistry.findManager(GameDataService.class).installGame(gameInfo.getGameId(), new InstallGameCallback(this, adapter.context));
                return;
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback(this, adapter.context));
                return;
            default:
        }
    }

}
