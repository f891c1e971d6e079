/*
 * Handles a tap on one bar entry in the game list. It records a statistic with the bar's position
 * and name, then opens the bar's jump URL in a web view using the fragment's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.BarInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class BarClickListener implements View.OnClickListener {
    final BarInfo info;
    /**
     * Position of the bar in its list, passed to addHomeBarStat together with the bar name.
     */
    final int position;
    final GameListFragment fragment;

    public BarClickListener(GameListFragment gameListFragment, int i, BarInfo barInfo) {
        this.fragment = gameListFragment;
        this.position = i;
        this.info = barInfo;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.addHomeBarStat(this.position, this.info.getName());
        NavigationUtil.getInstance().toWebView(this.fragment.getContext(), this.info.getJumpUrl());
    }
}
