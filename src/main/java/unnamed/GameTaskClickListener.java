/*
 * Opens the game detail screen for the adapter's current gameInfo, read at click time. Clicks
 * before a game is set do nothing. The last argument is a fixed page label.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

final class GameTaskClickListener implements View.OnClickListener {
    final GameTaskAdapter adapter;

    GameTaskClickListener(GameTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.gameInfo != null) {
            NavigationUtil.getInstance().toGameDetailInfo(adapter.context, adapter.gameInfo.getGameId(), null, "游戏任务详情");
        }
    }
}
