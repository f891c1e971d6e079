/*
 * Handles a press on a whole game row: logs the given event with the source title, then opens the
 * game detail page with the full GameInfo.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameItemClickListener2 implements View.OnClickListener {
    final String eventName;
    final String sourceTitle;
    final GameInfo gameInfo;
    final SearchGameAdapter adapter;

    GameItemClickListener2(SearchGameAdapter adapter, String eventName, String sourceTitle, GameInfo gameInfo) {
        this.adapter = adapter;
        this.eventName = eventName;
        this.sourceTitle = sourceTitle;
        this.gameInfo = gameInfo;
    }

    @Override public final void onClick(View v) {
        // Both strings come from bindGameHolder and are empty when searchOtherType is neither 1
        // nor 2.
        StatisticsUtil.onEvent(eventName, sourceTitle);
        NavigationUtil.getInstance().toGameDetailInfo(adapter.owner.context, gameInfo.getGameId(), gameInfo, sourceTitle, "GameSearch");
    }
}
