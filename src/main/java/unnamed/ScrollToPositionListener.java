/*
 * Scrolls a TTDataListView's RecyclerView so that position pageIndex ends at the top, once a
 * scroll settles while the list is flagged as loading more.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.widget.list.TTDataListView;

public final class ScrollToPositionListener extends RecyclerView.OnScrollListener {
    final TTDataListView listView;

    public ScrollToPositionListener(TTDataListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Acts only on the idle state with the flag set. The flag is cleared first, so this runs
        // once per request unless it is re-armed below.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && TTDataListView.isLoadingMore(this.listView)) {
            TTDataListView.clearLoadingMore(this.listView);
            final TTDataListView listView = this.listView;
            final int pageIndex = TTDataListView.getPageIndex(this.listView);
            // Tag key -101 marks that listView.scrollListener has been added, so it is added only
            // once.
            Boolean tag = (Boolean) listView.recyclerView.getTag(-101);
            if (tag == null || !tag) {
                listView.recyclerView.addOnScrollListener(listView.scrollListener);
                listView.recyclerView.setTag(-101, true);
            }
            int firstVisibleViewPosition = listView.recyclerView.getChildLayoutPosition(listView.recyclerView.getChildAt(0));
            int lastVisibleViewPosition = listView.recyclerView.getChildLayoutPosition(listView.recyclerView.getChildAt(listView.recyclerView.getChildCount() - 1));
            // Compares pageIndex with the visible range. Above it, smoothScrollToPosition brings
            // the row into view. Inside it, the list scrolls by the child's top so the row lands
            // at the top edge, e.g. first visible 5 and pageIndex 8 use child 3. Below it, the
            // list scrolls towards the row and the flag is re-armed, so the next idle state aligns
            // it to the top.
            if (pageIndex < firstVisibleViewPosition) {
                listView.recyclerView.smoothScrollToPosition(pageIndex);
            } else if (pageIndex <= lastVisibleViewPosition) {
                int targetIndex = pageIndex - firstVisibleViewPosition;
                if (targetIndex >= 0 && targetIndex < listView.recyclerView.getChildCount()) {
                    listView.recyclerView.smoothScrollBy(0, listView.recyclerView.getChildAt(targetIndex).getTop());
                }
            } else {
                listView.recyclerView.smoothScrollToPosition(pageIndex);
                listView.loadingMore = true;
                listView.pageIndex = pageIndex;
            }
        }
    }
}
