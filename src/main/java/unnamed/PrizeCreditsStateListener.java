/*
 * Listens for score task state changes. It makes the prize credits fragment request its data again
 * each time a non-null task info arrives; null events are ignored, and the info itself is not
 * read.
 */
package unnamed;

import com.fenrelor.syb.client.credit.PrizeCreditsListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

public final class PrizeCreditsStateListener implements IScoreTaskStateEvent {
    final PrizeCreditsListFragment fragment;

    public PrizeCreditsStateListener(PrizeCreditsListFragment prizeCreditsListFragment) {
        this.fragment = prizeCreditsListFragment;
    }

    @Override
    public final void onScoreTaskStateChange(ScoreTaskCashInfo scoreTaskCashInfo) {
        if (scoreTaskCashInfo != null) {
            this.fragment.requestData();
        }
    }
}
