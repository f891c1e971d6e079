/*
 * Turns a tap on a row's download progress button into a GameDataService action chosen by the
 * button state passed in: download, install, start or pause. HomeImageProvider creates one per
 * bind, so gameInfo is that row's game, and owner supplies the activity for callbacks.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameButtonClickListener implements OnDownloadClickListener {
  final HomeImageProvider owner;
  final GameInfo gameInfo;

  GameButtonClickListener(HomeImageProvider owner, GameInfo info) {
    this.owner = owner;
    this.gameInfo = info;
  }

  @Override public final void onClick(int state, View view) {
    switch (state) {
      // State 3 is what HomeImageProvider sets when GameDataService has no download info, so a
      // game with no record starts downloading here.
      case 2:
      case 3:
        DownloadHelper.downloadGame2((FragmentActivity) owner.activity, gameInfo);
        break;
      // InstallCallback3 tells the user when the package turns out to be gone.
      case 1:
        ManagerRegistry.findManager(GameDataService.class)
            .installGame(gameInfo.getGameId(),
                new InstallCallback3(this, owner.activity));
        break;
      // State 4 is set when the bundle is installed, so the tap launches the game.
      case 4:
        ManagerRegistry.findManager(GameDataService.class)
            .startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(),
                new StartGameCallback3(this, owner.activity));
        break;
      case 0:
        ManagerRegistry.findManager(GameDataService.class)
            .pauseDownloadGame(gameInfo.getGameId());
        break;
      // Any other state is ignored.
      default:
        break;
    }
  }
}
