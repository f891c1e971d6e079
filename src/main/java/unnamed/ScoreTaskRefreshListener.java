/*
 * Reloads the daily task fragment's data each time a score task refresh event arrives, with no
 * filtering of the event.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;

public final class ScoreTaskRefreshListener implements IScoreTaskRefreshEvent {
    final DailyTaskFragment fragment;
    
    public ScoreTaskRefreshListener(final DailyTaskFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onScoreTaskRefresh() {
        fragment.requestData();
    }
}
