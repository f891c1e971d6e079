/*
 * Funnels every download event into refresh. Refresh ignores games other than the one this rank
 * top entry shows, and it rebuilds the button from GameDataService's stored record rather than
 * from the event's arguments. A failure for the shown game also shows its error before the
 * refresh.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.widget.rank.RankTopLinearLayout;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Mirrors download events onto the download button of a rank top entry, only for the game that
 * entry shows.
 */
public final class GameDownloadListener5 implements IGameEvent.IGameDownloadEvent {
    final RankTopLinearLayout layout;

    public GameDownloadListener5(RankTopLinearLayout layout) {
        this.layout = layout;
    }

    /**
     * Sets the button from the stored download record; an installed game always shows state 4.
     */
    private void refresh(int gameId) {
        // Events arrive for all downloads, so the layout's current game id filters out the others
        // here.
        if (RankTopLinearLayout.getGameId(this.layout) != gameId) {
            return;
        }
        DownloadProgressBtn button = RankTopLinearLayout.getDownloadBtn(this.layout);
        GameDataService service = ManagerRegistry.findManager(GameDataService.class);
        GameDownloadInfo info = service.getDownloadInfo(gameId);
        if (info != null) {
            button.setState(info.state);
            button.setProgress((int) info.progress);
        } else {
            // With no stored record the button falls back to state 3.
            button.setState(3);
        }
        // This check runs last so an installed bundle overrides whatever the record set; for
        // example, a record in state 2 still ends at 4.
        if (service.isGameInstalled(RankTopLinearLayout.getGameBundleId(this.layout))) {
            button.setState(4);
        }
    }

    @Override
    public final void onGameDownloadSuccess(int gameId) {
        refresh(gameId);
    }

    @Override
    public final void onGameDownloadProgress(int gameId, float progress, String speed, String size) {
        // Progress, speed and size are ignored here; the stored record supplies the progress
        // shown.
        refresh(gameId);
    }

    @Override
    public final void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            refresh(downloadInfo.gameId);
        }
    }

    @Override
    public final void onGameDownloadStateChange(int gameId) {
        refresh(gameId);
    }

    @Override
    public final void onGameDownloadFailure(int gameId, int state, int errorCode, String errorMsg) {
        if (RankTopLinearLayout.getGameId(this.layout) == gameId) {
            UiUtils.showRequestError(this.layout.getContext(), errorCode, errorMsg);
        }
        refresh(gameId);
    }

    @Override
    public final void onGameDownloadPause(int gameId) {
        refresh(gameId);
    }
}
