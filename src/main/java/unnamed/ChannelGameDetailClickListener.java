/*
 * When a game row in the first-launch collection dialog is clicked, logs a statistics event
 * carrying the game id and opens that game's detail screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ChannelGameDetailClickListener implements View.OnClickListener {
    final GameInfo info;

    final FirstLaunchCollectionAdapter adapter;

    ChannelGameDetailClickListener(FirstLaunchCollectionAdapter firstLaunchCollectionAdapter, GameInfo gameInfo) {
        this.adapter = firstLaunchCollectionAdapter;
        this.info = gameInfo;
    }

    @Override
    public final void onClick(View view) {
        StatisticsUtil.onEvent("event_channel_coll_detail", "gameId=" + this.info.getGameId());
        // Passes null as the third argument and a fixed source label naming where the navigation
        // came from.
        NavigationUtil.getInstance().toGameDetailInfo(this.adapter.dialog.getActivity(), this.info.getGameId(), null, "渠道弹窗-游戏精选");
    }
}
