/*
 * On tap, registers the row's game info with GameDataService, then starts its download through
 * DownloadHelper.downloadGame2, in that order.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;

final class FocusGameAddClickListener implements View.OnClickListener {

    final FocusGameMsgAdapter adapter;
    final FocusMsgInfo info;

    FocusGameAddClickListener(FocusGameMsgAdapter gameMsgAdapter, FocusMsgInfo focusMsgInfo) {
        adapter = gameMsgAdapter;
        info = focusMsgInfo;
    }

    @Override
    public final void onClick(View v) {
        // The stored item must be a FocusGameMsgInfo and the adapter's context a FragmentActivity;
        // otherwise the casts throw ClassCastException.
        ManagerRegistry.findManager(GameDataService.class).addGameInfo(((FocusGameMsgInfo) info).getGameInfo());
        DownloadHelper.downloadGame2((FragmentActivity) adapter.context, ((FocusGameMsgInfo) info).getGameInfo());
    }
}
