/*
 * Maps a download-button action code for one game-service entry to a game manager call. Codes 0 to
 * 4 select pause, install, download (2 and 3 alike) and start, and any other code is ignored. The
 * install and start calls get callbacks that report their results through the owner's activity.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameServiceInfo;

final class GameServiceActionListener implements OnDownloadClickListener {
    final GameServiceAdapter2 owner;
    final GameServiceInfo gameInfo;

    GameServiceActionListener(GameServiceAdapter2 owner, GameServiceInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(int i, View view) {
        switch (i) {
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(this.gameInfo.getGameId());
                break;
            case 1:
                // InstallResultCallback2 shows a toast telling the user to download again when the
                // result says the package is gone.
                ManagerRegistry.findManager(GameDataService.class).installGame(this.gameInfo.getGameId(), new InstallResultCallback2(this, this.owner.activity));
                break;
            case 2:
            case 3:
                // The owner's activity must be a FragmentActivity here, or this cast throws.
                DownloadHelper.downloadGame2((FragmentActivity) this.owner.activity, this.gameInfo.toGameInfo());
                break;
            case 4:
                // StartGameCallback6 sends every status to its error display.
                ManagerRegistry.findManager(GameDataService.class).startGame(this.gameInfo.getGameId(), this.gameInfo.getGameBundleId(), new StartGameCallback6(this, this.owner.activity));
                break;
            default:
                break;
        }
    }
}
