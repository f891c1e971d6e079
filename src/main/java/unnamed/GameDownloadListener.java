/*
 * Passes game download events on to the game list fragment. Failure, pause, state change and
 * success all call checkGameDownLoadFinish, progress calls startAnimation, and restart does
 * nothing. Event arguments such as the game id are not passed on.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public final class GameDownloadListener implements IGameDownloadEvent {
    public GameDownloadListener(final GameListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onGameDownloadFailure(final int gameId, final int failureType, final int errorCode,
                                            final String tips) {
        listFragment.checkGameDownLoadFinish();
    }

    @Override
    public final void onGameDownloadPause(final int gameId) {
        listFragment.checkGameDownLoadFinish();
    }

    @Override
    public final void onGameDownloadProgress(final int gameId, final float progress, final String speed,
                                             final String fileSize) {
        // Runs on each progress update, so startAnimation may be called many times during one
        // download.
        listFragment.startAnimation();
    }

    @Override
    public final void onGameDownloadRestart(final GameDownloadInfo gameDownloadInfo) {
    }

    @Override
    public final void onGameDownloadStateChange(final int state) {
        listFragment.checkGameDownLoadFinish();
    }

    @Override
    public final void onGameDownloadSuccess(final int gameId) {
        listFragment.checkGameDownLoadFinish();
    }

    final GameListFragment listFragment;
}
