package unnamed;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;
import com.fenrelor.syb.model.ActMsgInfo;

import java.util.ArrayList;

/**
 * Typed bao callback over a list of ActMsgInfo, bound to one ActivityMsgListFragment.
 */
public final class ActivityMsgLoadCallback extends bao<ArrayList<ActMsgInfo>> {
    final ActivityMsgListFragment fragment;

    public ActivityMsgLoadCallback(ActivityMsgListFragment activityMsgListFragment) {
        this.fragment = activityMsgListFragment;
    }
}
