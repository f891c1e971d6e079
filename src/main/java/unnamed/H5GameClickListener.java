/*
 * Opens the H5 detail page for an H5 search row, after logging click events chosen by the
 * delegate's searchOtherType.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class H5GameClickListener implements View.OnClickListener {
    final GameInfo gameInfo;
    final SearchGameAdapter adapter;

    H5GameClickListener(SearchGameAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override public final void onClick(View v) {
        // Type 1 or 2 logs its event with a short label. Other types log nothing here.
        switch (adapter.owner.searchOtherType) {
            case 1:
                StatisticsUtil.onEvent("search_select_game_other_click", "搜索 搜索同类");
                break;
            case 2:
                StatisticsUtil.onEvent("search_game_promote_click", "搜索 搜索推荐");
                break;
        }

        // These defaults stay empty for any type other than 1 or 2. In that case the event below
        // is logged with an empty name and title, and the page opens with an empty source title.
        String sourceTitle = "";
        String eventName = "";
        switch (adapter.owner.searchOtherType) {
            case 1:
                sourceTitle = "搜索-同类游戏";
                eventName = "search_select_game_other_click";
                break;
            case 2:
                sourceTitle = "搜索-推荐游戏";
                eventName = "search_game_promote_click";
                break;
        }
        final String finalEventName = eventName;
        final String finalFromPageTitle = sourceTitle;
        StatisticsUtil.onEvent(finalEventName, finalFromPageTitle);
        NavigationUtil.getInstance().toH5Detail(adapter.owner.context, gameInfo.getGameId(), finalFromPageTitle);

    }
}
