/*
 * Maps a download button's state at click time to one game data service action: 0 pauses the
 * download, 1 installs, 2 and 3 start a download, and 4 launches the game. Any other state does
 * nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class DownloadButtonClickListener implements OnDownloadClickListener {
        final BookRecommendAdapter owner;
        final GameInfo gameInfo;

        DownloadButtonClickListener(BookRecommendAdapter owner, GameInfo gameInfo) {
            this.owner = owner;
            this.gameInfo = gameInfo;
        }

        @Override
        public void onClick(int state, View progressBtn) {
            switch (state) {
                case 0:
                    ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(gameInfo.getGameId());
                    break;
                case 1:
                    // The install callback shows a toast when it reports that the package is no
                    // longer present.
                    ManagerRegistry.findManager(GameDataService.class).installGame(gameInfo.getGameId(), new InstallCallback4(owner.context));
                    break;
                case 2:
                case 3:
                    // The owner's context is cast to FragmentActivity here, so the recommend
                    // adapter must be built with an activity of that type.
                    DownloadHelper.downloadGame2((FragmentActivity) owner.context, gameInfo);
                    break;
                case 4:
                    // The listener passes itself, so the callback can reach the owner's context
                    // when it reports start errors.
                    ManagerRegistry.findManager(GameDataService.class).startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback4(this, owner.context));
                    break;
            }
        }
    }
