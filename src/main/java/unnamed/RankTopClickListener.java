/*
 * Click handler for a RankTopLinearLayout. H5 games open through the H5GameService from
 * ManagerRegistry; other games open the game detail page with a fixed source label.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

public final class RankTopClickListener implements View.OnClickListener {
    final RankTopLinearLayout layout;

    public RankTopClickListener(RankTopLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        if (RankTopLinearLayout.isH5Game(this.layout)) {
            // The layout's context is cast to Activity, so the layout must sit in an Activity.
            ManagerRegistry.findManager(H5GameService.class).openGame((Activity) this.layout.getContext(), RankTopLinearLayout.getGameId(this.layout), RankTopLinearLayout.getGameBundleId(this.layout));
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(view.getContext(), RankTopLinearLayout.getGameId(this.layout), null, "排行榜-TOP");
        }
    }
}
