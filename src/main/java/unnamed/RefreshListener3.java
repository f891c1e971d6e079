/*
 * Forwards a swipe-to-refresh gesture to the list view's refreshDataListener. The listener is read
 * at refresh time, so one set later still receives it, and nothing happens when none is set.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fenrelor.syb.widget.list.TTDataListView;

public final class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    final TTDataListView listView;

    public RefreshListener3(TTDataListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        if (this.listView.refreshDataListener != null) {
            this.listView.refreshDataListener.onRefresh();
        }
    }
}
