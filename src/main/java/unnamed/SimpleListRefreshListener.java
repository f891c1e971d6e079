/*
 * Refresh listener for a SimpleMultiTypeListFragment that starts a list refresh with the
 * fragment's current items.
 */
package unnamed;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;

/**
 * refresh listener for {@link SimpleMultiTypeListFragment}.
 */
public final class SimpleListRefreshListener implements OnRefreshDataListener {

    final SimpleMultiTypeListFragment fragment;

    public SimpleListRefreshListener(SimpleMultiTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // loadingMore guards against overlapping loads: a refresh arriving while it is set is
        // dropped, and it is set before onListRefresh runs.
        if (!fragment.loadingMore) {
            fragment.loadingMore = true;
            fragment.onListRefresh(fragment.dataItems);
        }
    }
}
