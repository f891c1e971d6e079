/*
 * Handles the positive button of the task dialog. The isGame flag, which ScoreTaskStateListener2
 * sets from ApkInstaller.isInstalled, chooses between downloading the game and starting it through
 * GameDataService. The matching statistics event is logged before either action.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.ScoreTaskCashInfo;

final class GameStartDialogListener implements DialogInterface.OnClickListener {
    final boolean isGame;
    final ScoreTaskCashInfo scoreTaskInfo;
    final ScoreTaskAdapter owner;

    GameStartDialogListener(final ScoreTaskAdapter owner, final boolean isGame, final ScoreTaskCashInfo scoreTaskInfo) {
        this.owner = owner;
        this.isGame = isGame;
        this.scoreTaskInfo = scoreTaskInfo;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (!this.isGame) {
            StatisticsUtil.onEvent("event_game_task_download", this.scoreTaskInfo.getGameInfo().getGameName());
            // The adapter's context is cast to FragmentActivity, so the adapter must be
            // constructed with one.
            DownloadHelper.downloadGame2((FragmentActivity) this.owner.context, this.scoreTaskInfo.getGameInfo());
        } else {
            StatisticsUtil.onEvent("event_game_task_h5_start", this.scoreTaskInfo.getGameInfo().getGameName());
            // Starting needs both the game id and its bundle id; errors come back through
            // GameStartCallback.
            ManagerRegistry.findManager(GameDataService.class).startGame(this.scoreTaskInfo.getGameInfo().getGameId(), this.scoreTaskInfo.getGameInfo().getGameBundleId(), new GameStartCallback(this, this.owner.context));
        }
    }
}
