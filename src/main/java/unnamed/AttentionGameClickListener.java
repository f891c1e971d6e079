/*
 * Opens the new game detail page for an attention-type search row, after first logging a click
 * event whose name and label depend on the delegate's searchOtherType.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class AttentionGameClickListener implements View.OnClickListener {
    final GameInfo gameInfo;
    final SearchGameAdapter adapter;

    AttentionGameClickListener(SearchGameAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override public final void onClick(View v) {
        // Types 1 and 2 each log their own event. Any other type logs nothing and still navigates.
        switch (adapter.owner.searchOtherType) {
            case 1:
                StatisticsUtil.onEvent("search_select_game_other_click", "搜索 搜索同类");
                break;
            case 2:
                StatisticsUtil.onEvent("search_game_promote_click", "搜索 搜索推荐");
                break;
        }
        NavigationUtil.getInstance().toNewGameDetail(adapter.owner.context, gameInfo.getGameId(),false, "GameSearch");
    }
}
