/*
 * Ranking tab for tomorrow's openings, keyed "tomorrow". It mirrors TodayServiceRank with its own
 * event names and detail-page labels for recommended entries and list rows.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public final class TomorrowServiceRank extends ServiceRankHandler {
    @Override
    public final String getTabKey() {
        return "tomorrow";
    }

    @Override
    public final void onRecommendClick(Context context, int gameId, String gameBundleId) {
        // The third argument is logged as the event value; GameServiceAdapter2 fills it with the
        // game name.
        StatisticsUtil.trackEvent("game_rank_tomorrow_recomm", gameBundleId);
        // The second argument is passed as null, and the last argument labels the entry as a
        // recommended click from this tab.
        NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "明日开服-推荐");
    }

    @Override
    public final void onItemClick(Context context, int gameId, String gameBundleId) {
        StatisticsUtil.trackEvent("game_rank_tomorrow_item", gameBundleId);
        // Same call as the recommended click, except that the label marks a list-row click.
        NavigationUtil.getInstance().toGameDetailInfo(context, gameId, null, "明日开服-列表");
    }
}
