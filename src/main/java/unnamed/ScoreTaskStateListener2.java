/*
 * Reacts to score-task state events, for mission type 3 only. A task state of 1 is treated as
 * claimed: the first on-screen holder with a matching task id switches to the received look, a
 * points toast shows when the detail type is 0, and a success event is logged. Any other state,
 * when game info is present and the detail type is 0, opens a dialog that offers to start the game
 * if its package is installed, or to install it otherwise.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

import java.util.Iterator;

final class ScoreTaskStateListener2 implements IScoreTaskStateEvent {
    final Context context;
    final ScoreTaskAdapter owner;

    ScoreTaskStateListener2(final ScoreTaskAdapter owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onScoreTaskStateChange(final ScoreTaskCashInfo scoreTaskCashInfo) {
        if (scoreTaskCashInfo != null && scoreTaskCashInfo.getMissionType() == 3) {
            if (scoreTaskCashInfo.getTaskState() == 1) {
                // Only attached holders are searched, so rows that are off screen are not updated
                // here.
                final Iterator<ScoreTaskViewHolder> iterator = this.owner.attachedHolders.iterator();
                while (iterator.hasNext()) {
                    final ScoreTaskViewHolder scoreTaskViewHolder = iterator.next();
                    if (scoreTaskViewHolder.taskId == scoreTaskCashInfo.getMissionId()) {
                        scoreTaskViewHolder.actionButton.setText("已领取");
                        scoreTaskViewHolder.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.score_task_received_bg));
                        scoreTaskViewHolder.actionButton.setEnabled(false);
                        if (scoreTaskCashInfo.getDetailType() == 0) {
                            UiUtils.showToast("恭喜领取了" + scoreTaskCashInfo.getScoreAmount() + "积分");
                        }
                        StatisticsUtil.onEvent("event_game_task_success", scoreTaskCashInfo.getMissionName());
                        // Stops at the first match, so a second visible holder with the same id is
                        // left unchanged.
                        break;
                    }
                }
            } else {
                final ScoreTaskAdapter owner = this.owner;
                if (scoreTaskCashInfo != null && scoreTaskCashInfo.getGameInfo() != null && scoreTaskCashInfo.getDetailType() == 0) {
                    // The installed state decides the title, message and positive label below, and
                    // is passed to GameStartDialogListener as its isGame flag.
                    final boolean installed = ApkInstaller.isInstalled(scoreTaskCashInfo.getGameInfo().getGameBundleId());
                    String dialogTitle;
                    if (installed) {
                        dialogTitle = "任务未完成";
                    } else {
                        dialogTitle = "游戏未安装";
                    }
                    String dialogMessage;
                    if (installed) {
                        dialogMessage = "赶快启动游戏，完成任务领取奖励哦";
                    } else {
                        dialogMessage = "奖励丰富,赶快安装游戏,完成任务哦";
                    }
                    String positiveLabel;
                    if (installed) {
                        positiveLabel = "启动游戏";
                    } else {
                        positiveLabel = "安装游戏";
                    }
                    // When gameMissionType is 1 and the game is installed, the title is replaced
                    // by one built from getLoginDays.
                    if (scoreTaskCashInfo.getGameMissionType() == 1 && installed) {
                        dialogTitle = "游戏登录" + scoreTaskCashInfo.getLoginDays() + "天";
                    }
                    // The adapter's context is cast to FragmentActivity for the dialog, which
                    // GameStartDialogListener also requires.
                    DialogFactory.createAlertDialog((FragmentActivity) owner.context, dialogTitle, dialogMessage)
                            .setNegativeButton("取消", new CancelDialogListener(owner))
                            .setPositiveButton(positiveLabel, new GameStartDialogListener(owner, installed, scoreTaskCashInfo))
                            .setMessage(17)
                            .getDialogFragment();
                }
            }
        }
    }
}
