/*
 * Lets the installed games fragment react to downloads: only a download state change does
 * anything, asking the fragment to update the entry for that game id; restart, failure, success,
 * pause and progress callbacks are empty.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public final class InstalledGameDownloadListener implements IGameEvent.IGameDownloadEvent {
    final InstalledGameFragment fragment;
    
    public InstalledGameDownloadListener(final InstalledGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onGameDownloadRestart(GameDownloadInfo info) {
    }
    
    @Override
    public final void onGameDownloadFailure(int gameId, int errorType, int skyResCode, String skyResMsg) {
    }
    
    @Override
    public final void onGameDownloadStateChange(int gameId) {
        // Success and pause callbacks stay empty, so this update runs only when
        // onGameDownloadStateChange is delivered.
        fragment.updateInstalledGame(gameId);
    }

    /**
    * @Description: 游戏下载完成
    */
    @Override
    public final void onGameDownloadSuccess(int gameId) {
    }

    /**
    * @Description: 游戏暂停下载
    */
    @Override
    public final void onGameDownloadPause(int gameId) {
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String downloadedData) {
    }
}
