/*
 * Opens the full recommended game list from the recommendation header, using the delegate's
 * activity as the starting screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

final class RecommendMoreClickListener implements View.OnClickListener {
    final RecommendGameDelegate owner;

    RecommendMoreClickListener(RecommendGameDelegate owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        NavigationUtil.getInstance().toRecommendGameList(owner.activity);
    }
}
