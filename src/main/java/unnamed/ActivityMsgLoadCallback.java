package unnamed;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;
import com.fenrelor.syb.model.ActMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Typed TypeToken callback over a list of ActMsgInfo, bound to one ActivityMsgListFragment.
 */
public final class ActivityMsgLoadCallback extends TypeToken<ArrayList<ActMsgInfo>> {
    final ActivityMsgListFragment fragment;

    public ActivityMsgLoadCallback(ActivityMsgListFragment activityMsgListFragment) {
        this.fragment = activityMsgListFragment;
    }
}
