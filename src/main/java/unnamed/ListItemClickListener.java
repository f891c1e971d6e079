/*
 * Asks the activity to reload its list when a refresh comes in, unless a load is already marked as
 * running in the activity's shared loadingMore flag.
 */
package unnamed;

import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;

/**
 * refresh listener for {@link MultiTypeListActivity}.
 */
public final class ListItemClickListener implements OnRefreshDataListener {

    final MultiTypeListActivity activity;

    public ListItemClickListener(MultiTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (!activity.loadingMore) {
            // The flag is set before the call, so a refresh that comes in while the load runs is
            // ignored.
            activity.loadingMore = true;
            activity.onListRefresh(activity.dataList);
        }
    }
}
