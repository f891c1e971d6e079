/*
 * Forwards download events to its GameListFragment. Failure, success, pause and state-change
 * events each call checkGameDownLoadFinish, a progress event calls startAnimation, and a restart
 * does nothing.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * 描述: 游戏下载相关信息监听
 */
public final class GameListDownloadListener implements IGameEvent.IGameDownloadEvent {

    final GameListFragment fragment;

    public GameListDownloadListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGameDownloadFailure(int gameID, int taskID, int statusCode, String desc) {
        fragment.checkGameDownLoadFinish();
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo info) {

    }

    @Override
    public final void onGameDownloadSuccess(int gameID) {
        fragment.checkGameDownLoadFinish();
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float progress, String taskStatusS, String taskSizeS) {
        // None of the id, progress or text values reach the fragment; each progress event only
        // starts the animation.
        fragment.startAnimation();
    }

    @Override
    public final void onGameDownloadPause(int gameId) {
        fragment.checkGameDownLoadFinish();
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        fragment.checkGameDownLoadFinish();
    }
}
