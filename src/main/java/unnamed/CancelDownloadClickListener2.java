/*
 * Negative-button handler for the mobile-data confirmation dialog in
 * DownloadHelper.downloadGameDetailInfo. Instead of downloading, it broadcasts
 * onGameDownloadFailure to IGameDownloadEvent clients with the game id, the fixed values 3 and
 * -20007, and a user-cancelled message.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * Reports a user-cancelled download when the mobile data dialog is declined.
 *
 */
final class CancelDownloadClickListener2 implements DialogInterface.OnClickListener {
    final GameDetailInfo gameDetail;

    CancelDownloadClickListener2(GameDetailInfo gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class,
                "onGameDownloadFailure",
                gameDetail.getGameBasicInfo().getGameId(),
                3,
                -20007,
                "用户取消下载");
    }
}
