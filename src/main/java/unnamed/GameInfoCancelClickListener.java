/*
 * Dialog button handler that reports a game download failure through EventCenter to
 * IGameDownloadEvent clients. It passes the GameInfo's id, the codes 3 and -20007 and a fixed
 * message text.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class GameInfoCancelClickListener implements DialogInterface.OnClickListener {
    final GameInfo info;

    GameInfoCancelClickListener(GameInfo info) {
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventCenter.notifyClients(IGameDownloadEvent.class, "onGameDownloadFailure", Integer.valueOf(info.getGameId()), Integer.valueOf(3), Integer.valueOf(-20007), "用户取消下载");
    }
}
