/*
 * Listens for score task state events and reloads the prize detail fragment's data whenever an
 * event carries cash info; events with null info are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

public final class ScoreTaskStateListener implements IScoreTaskStateEvent {
    final CreditPrizeDetailFragment fragment;

    public ScoreTaskStateListener(CreditPrizeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScoreTaskStateChange(ScoreTaskCashInfo info) {
        if(info != null) {
            this.fragment.requestData();
        }

    }
}
