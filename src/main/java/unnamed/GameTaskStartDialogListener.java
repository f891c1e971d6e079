/*
 * Acts on the game task start dialog: depending on directLaunch it either starts the game's
 * download or launches the game by id and bundle id, with GameStartCallback2 reporting launch
 * errors.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

public final class GameTaskStartDialogListener implements DialogInterface.OnClickListener {
    final GameTaskDetailActivity activity;
    final boolean directLaunch;
    final ScoreTaskCashInfo cashInfo;
    
    public GameTaskStartDialogListener(final GameTaskDetailActivity activity, final boolean directLaunch, final ScoreTaskCashInfo cashInfo) {
        this.activity = activity;
        this.directLaunch = directLaunch;
        this.cashInfo = cashInfo;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button (which) is not checked, so every button of the dialog takes this
        // path; cashInfo and its game info must be non-null.
        if (!directLaunch) {
            DownloadHelper.downloadGame2(activity, cashInfo.getGameInfo());
        } else {
            ManagerRegistry.findManager(GameDataService.class).startGame(cashInfo
            .getGameInfo()
            .getGameId(), cashInfo.getGameInfo().getGameBundleId(), new GameStartCallback2(this, activity));
        }
    }
}
