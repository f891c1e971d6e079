/*
 * Ranking tab for today's openings, keyed "today". A click logs a statistics event and opens the
 * game's detail page. The event name and the page label differ between recommended entries and
 * list rows.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public final class TodayServiceRank extends ServiceRankHandler {
    @Override
    public final String getTabKey() {
        return "today";
    }

    @Override
    public final void onRecommendClick(Context context, int gameId, String gameBundleId) {
        // The third argument is logged as the event value; GameServiceAdapter2 fills it with the
        // game name.
        StatisticsUtil.trackEvent("game_rank_today_recomm", gameBundleId);
        // The second argument of toGameDetailInfo is passed as null, and the last argument labels
        // the entry as a recommended click.
        NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "今日开服-推荐");
    }

    @Override
    public final void onItemClick(Context context, int gameId, String gameBundleId) {
        StatisticsUtil.trackEvent("game_rank_today_item", gameBundleId);
        // Same call as the recommended click, except that the label marks a list-row click.
        NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "今日开服-列表");
    }
}
