/*
 * Records a search-click statistic, then opens the detail page for the clicked game, passing its
 * id, the whole game object and source labels naming the search result list.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameSearchGameClickListener implements View.OnClickListener {
    final GameSearchItemAdapter adapter;
    final GameInfo gameInfo;

    GameSearchGameClickListener(GameSearchItemAdapter gameSearchItemAdapter, GameInfo gameInfo2) {
        this.adapter = gameSearchItemAdapter;
        this.gameInfo = gameInfo2;
    }

    public final void onClick(View view) {
        StatisticsUtil.trackEvent("search_select_game_list_click", "搜索 搜索列表游戏点击");
        NavigationUtil.getInstance().toGameDetailInfo(this.adapter.owner.context, this.gameInfo.getGameId(), this.gameInfo, "搜索结果列表", "GameSearch");
    }
}
