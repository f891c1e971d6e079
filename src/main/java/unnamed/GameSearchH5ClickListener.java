/*
 * Records the same search-click statistic as normal game rows, then opens the H5 detail page for
 * the game by id, with the search result list as source label.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameSearchH5ClickListener implements View.OnClickListener {
    final GameSearchItemAdapter adapter;
    final GameInfo gameInfo;

    GameSearchH5ClickListener(GameSearchItemAdapter gameSearchItemAdapter, GameInfo gameInfo2) {
        this.adapter = gameSearchItemAdapter;
        this.gameInfo = gameInfo2;
    }

    public final void onClick(View view) {
        StatisticsUtil.trackEvent("search_select_game_list_click", "搜索 搜索列表游戏点击");
        NavigationUtil.getInstance().toH5Detail(this.adapter.owner.context, this.gameInfo.getGameId(), "搜索结果列表");
    }
}
