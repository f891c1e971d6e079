package unnamed;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;
import com.fenrelor.syb.model.ActMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Type token of a list of ActMsgInfo, bound to one ActivityMsgListFragment.
 */
public final class ActivityMsgListType extends TypeToken<ArrayList<ActMsgInfo>> {
    final ActivityMsgListFragment fragment;

    public ActivityMsgListType(ActivityMsgListFragment activityMsgListFragment) {
        this.fragment = activityMsgListFragment;
    }
}
