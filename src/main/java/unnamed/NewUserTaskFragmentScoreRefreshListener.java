/*
 * Forwards each score task refresh event to the new-user task fragment so it requests its task
 * data again.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.NewUserTaskFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;

public final class NewUserTaskFragmentScoreRefreshListener implements IScoreTaskRefreshEvent {
    final NewUserTaskFragment fragment;

    public NewUserTaskFragmentScoreRefreshListener(NewUserTaskFragment newUserTaskFragment) {
        this.fragment = newUserTaskFragment;
    }

    public final void onScoreTaskRefresh() {
        this.fragment.requestData();
    }
}
