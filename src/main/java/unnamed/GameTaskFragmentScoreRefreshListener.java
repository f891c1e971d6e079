/*
 * Forwards each score task refresh event to the game task fragment, which then requests its data
 * again.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;

public final class GameTaskFragmentScoreRefreshListener implements IScoreTaskRefreshEvent {
    final GameTaskFragment fragment;

    public GameTaskFragmentScoreRefreshListener(GameTaskFragment gameTaskFragment) {
        this.fragment = gameTaskFragment;
    }

    public final void onScoreTaskRefresh() {
        this.fragment.requestData();
    }
}
