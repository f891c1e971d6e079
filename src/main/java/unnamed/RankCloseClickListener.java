/*
 * Closes the screen hosting the rank fragment when the attached view is clicked, by calling the
 * fragment's finishActivity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.rank.GameRankFragment;

public final class RankCloseClickListener implements View.OnClickListener {
    final GameRankFragment fragment;
    
    public RankCloseClickListener(final GameRankFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        fragment.finishActivity();
    }
}
