/*
 * Handles a tap on a hot-search game. It records two statistics events, then opens the H5 detail,
 * the new game detail or the regular game detail screen, using the context of the owning
 * HotSearchTypeDelegate.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class HotGameClickListener implements View.OnClickListener {
    final HotSearchGameAdapter adapter;
    final GameInfo item;

    HotGameClickListener(HotSearchGameAdapter adapter, GameInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        StatisticsUtil.trackEvent("search_hot_game_click", this.item.getGameName());
        StatisticsUtil.trackEvent("event_search_hot_game_click", "搜索 热搜游戏点击");
        // H5 is checked first, so a game that is both H5 and attention type opens the H5 detail.
        if (this.item.isH5Game()) {
            NavigationUtil.getInstance().toH5Detail(this.adapter.owner.context, this.item.getGameId(), "热搜游戏");
        } else if (this.item.isAttentionGameType()) {
            NavigationUtil.getInstance().toNewGameDetail(this.adapter.owner.context, this.item.getGameId(), Boolean.valueOf(false), "GameSearch");
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(this.adapter.owner.context, this.item.getGameId(), this.item, "热搜游戏", "GameSearch");
        }
    }
}
