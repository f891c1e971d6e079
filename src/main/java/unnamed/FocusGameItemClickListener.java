/*
 * Opens the game detail screen with the same arguments as FocusGameDetailClickListener, but it is
 * attached to the row's content area instead of the detail button.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class FocusGameItemClickListener implements View.OnClickListener {

    final FocusGameMsgAdapter adapter;
    final FocusMsgInfo info;

    FocusGameItemClickListener(FocusGameMsgAdapter gameMsgAdapter, FocusMsgInfo focusMsgInfo) {
        adapter = gameMsgAdapter;
        info = focusMsgInfo;
    }

    @Override
    public final void onClick(View v) {
        // The game info is read at tap time; the adapter attaches this listener only if the game
        // info was non-null at bind time.
        NavigationUtil.getInstance().toGameDetailInfo(adapter.context, ((FocusGameMsgInfo) info).getGameInfo().getGameId(), null, "消息中心-预约");
    }
}
