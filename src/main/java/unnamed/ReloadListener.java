/*
 * Refresh listener that passes each refresh request to the activity message fragment's reloadData
 * and keeps no state of its own.
 */
package unnamed;

import com.fenrelor.syb.client.game.ActivityMsgListFragment;

public final class ReloadListener implements OnRefreshDataListener {
    final ActivityMsgListFragment fragment;

    public ReloadListener(ActivityMsgListFragment activityMsgListFragment) {
        this.fragment = activityMsgListFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.reloadData();
    }
}
