/*
 * Records the search-click statistic, then opens the new-game detail page for the clicked game,
 * passing false as the flag and the search source label; the more-link listener passes true and no
 * label.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameSearchNewGameClickListener implements View.OnClickListener {
    final GameSearchItemAdapter adapter;
    final GameInfo gameInfo;

    GameSearchNewGameClickListener(GameSearchItemAdapter gameSearchItemAdapter, GameInfo gameInfo2) {
        this.adapter = gameSearchItemAdapter;
        this.gameInfo = gameInfo2;
    }

    public final void onClick(View view) {
        StatisticsUtil.trackEvent("search_select_game_list_click", "搜索 搜索列表游戏点击");
        NavigationUtil.getInstance().toNewGameDetail(this.adapter.owner.context, Integer.valueOf(this.gameInfo.getGameId()), Boolean.valueOf(false), "GameSearch");
    }
}
