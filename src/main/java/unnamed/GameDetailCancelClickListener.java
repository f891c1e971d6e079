/*
 * Dialog button handler that reports a download failure through EventCenter to IGameDownloadEvent
 * clients. It passes the detail info's game id, the codes 3 and -20007 and a fixed message text.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class GameDetailCancelClickListener implements DialogInterface.OnClickListener {
    final GameDetailNewInfo info;

    GameDetailCancelClickListener(GameDetailNewInfo info) {
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventCenter.notifyClients(IGameDownloadEvent.class, "onGameDownloadFailure", Integer.valueOf(info.getGameBasicInfo().getGameId()), Integer.valueOf(3), Integer.valueOf(-20007), "用户取消下载");
    }
}
