/*
 * Keeps the download games fragment in step with download events: state changes, completed
 * downloads and pauses each ask the fragment to update the entry for that game id, while restart,
 * progress and failure events are ignored here.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public final class DownloadGameEventListener implements IGameEvent.IGameDownloadEvent {
    final DownLoadGameFragment fragment;
    
    public DownloadGameEventListener(final DownLoadGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onGameDownloadRestart(GameDownloadInfo info) {
    }
    
    @Override
    public final void onGameDownloadProgress(int gameId, float percent, String speed, String size) {
    }
    
    @Override
    public final void onGameDownloadFailure(int gameId, int errorType, int skyResCode, String skyResMsg) {
    }
    
    @Override
    public final void onGameDownloadStateChange(int gameId) {
        fragment.updateDownloadGame(gameId);
    }
    
    @Override
    public final void onGameDownloadSuccess(int gameId) {
        fragment.updateDownloadGame(gameId);
    }
    
    @Override
    public final void onGameDownloadPause(int gameId) {
        fragment.updateDownloadGame(gameId);
    }
}
