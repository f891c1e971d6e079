/*
 * Logs a rank-specific click event for a game row, then opens that game's detail page, passing the
 * game and a source label built by prefixing the rank title.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameRankItemClickListener implements View.OnClickListener {
    final GameInfo gameInfo;
    final GameRankItemAdapter owner;

    GameRankItemClickListener(final GameRankItemAdapter owner, final GameInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(final View view) {
        if (this.gameInfo != null) {
            // The titles for rank types 1 and 2 have their own events. Any other title, including
            // the one for rank type 3, logs the discount event.
            if (this.owner.rankTitle.equals("新游榜")) {
                StatisticsUtil.onEvent("event_new_game_click", gameInfo.getGameName());
            } else if (this.owner.rankTitle.equals("人气榜")) {
                StatisticsUtil.onEvent("event_hot_game_click", gameInfo.getGameName());
            } else {
                StatisticsUtil.onEvent("event_discount_game_click", gameInfo.getGameName());
            }
            NavigationUtil.getInstance().toGameDetailInfo(this.owner.owner.activity, this.gameInfo.getGameId(), this.gameInfo, "首页" + this.owner.rankTitle);
        }
    }
}
