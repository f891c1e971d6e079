/*
 * Logs which rank's full list was requested, for types 1 to 3, then navigates to the rank screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

final class GameRankMoreClickListener implements View.OnClickListener {
    final int rankType;
    final GameRankListAdapter owner;

    GameRankMoreClickListener(final GameRankListAdapter owner, final int rankType) {
        this.owner = owner;
        this.rankType = rankType;
    }

    @Override
    public final void onClick(final View view) {
        if (this.rankType == 1) {
            StatisticsUtil.onEvent("event_rank_more_click", "新游榜");
        } else if (this.rankType == 2) {
            StatisticsUtil.onEvent("event_rank_more_click", "人气榜");
        } else if (this.rankType == 3) {
            StatisticsUtil.onEvent("event_rank_more_click", "折扣榜");
        }
        // Rank types are one-based here while the navigation index is zero-based, so type 1 gives
        // 0 and type 3 gives 2.
        NavigationUtil.getInstance().toGameRank(this.owner.activity, this.rankType - 1);
    }
}
