package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

/**
 * Action text of an H5 rank top entry: opens the game through H5GameService. The layout's context
 * must be an Activity.
 */
public final class RankTopOpenGameListener implements View.OnClickListener {
    final RankTopLinearLayout layout;

    public RankTopOpenGameListener(RankTopLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        ManagerRegistry.findManager(H5GameService.class).openGame((Activity) this.layout.getContext(),
                RankTopLinearLayout.getGameId(this.layout), RankTopLinearLayout.getGameBundleId(this.layout));
    }
}
