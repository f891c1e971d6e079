/*
 * Routes taps on the compensation game screen's download button to actions on the game held in the
 * activity's gameDetail. The game id, bundle id and name all come from gameDetail's basic info.
 * Install and start are given callbacks that hold both this listener and the activity, so their
 * results can update the screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;

/**
 * Maps download-button action codes to GameDataService calls for the activity's game.
 */
public final class CompensationButtonClickListener implements OnDownloadClickListener {
    final CompensationGameActivity activity;

    public CompensationButtonClickListener(CompensationGameActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onClick(int what, View view) {
        // Taps that arrive before gameDetail is loaded are ignored, because every branch below
        // reads the game id or name from it.
        if (this.activity.gameDetail != null) {
            switch (what) {
                case 0:
                    // Code 0 pauses the current download of this game by id.
                    ManagerRegistry.get(GameDataService.class).pauseDownloadGame(this.activity.gameDetail.getGameBasicInfo().getGameId());
                    return;
                case 1:
                    ManagerRegistry.get(GameDataService.class).installGame(this.activity.gameDetail.getGameBasicInfo().getGameId(), new CompensationInstallCallback(this, this.activity));
                    return;
                // Codes 2 and 3 share one path: the download is started from the full detail
                // object, and a statistics event is logged with the game name.
                case 2:
                case 3:
                    DownloadHelper.downloadGameDetail(this.activity, this.activity.gameDetail);
                    StatisticsUtil.logEvent("event_compensation_download", this.activity.gameDetail.getGameBasicInfo().getGameName());
                    return;
                case 4:
                    // Starting the game needs both the id and the bundle id.
                    ManagerRegistry.get(GameDataService.class).startGame(this.activity.gameDetail.getGameBasicInfo().getGameId(), this.activity.gameDetail.getGameBasicInfo().getGameBundleId(), new CompensationStartGameCallback(this, this.activity));
                    return;
                // Any other code does nothing.
                default:
                    return;
            }
        }
    }
}
