/*
 * Logs a statistics event with the game name, then opens the detail page of a recommended game. H5
 * games go to the H5 detail page and all others to the regular game detail page. In both cases the
 * owner's title is passed as the page label.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.RecommendGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class RecommendGameClickListener implements View.OnClickListener {
    final RecommendGameAdapter adapter;
    final RecommendGameInfo info;

    RecommendGameClickListener(RecommendGameAdapter adapter, RecommendGameInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        StatisticsUtil.onEvent("game_detail_from_recommend",
                info.gameInfo.getGameName());
        if (info.gameInfo.isH5Game()) {
            NavigationUtil.getInstance().toH5Detail(adapter.owner.activity,
                    info.gameInfo.getGameId(), adapter.owner.title);
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(adapter.owner.activity, info.gameInfo.getGameId(), null, adapter.owner.title);
        }
    }
}
