/*
 * Handles clicks on the category row's "more" view. If a SortMoreListener was given, it logs a
 * statistics event and passes the adapter's current search name, which may be null before any
 * search-name event. Without a listener the click does nothing.
 */
package unnamed;

import android.view.View;

final class SortMoreClickListener implements View.OnClickListener {
    final SearchSortAdapter adapter;

    SortMoreClickListener(SearchSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.mListener != null) {
            StatisticsUtil.onEvent("search_select_game_sort_click", "搜索 搜索结果页分类点击");
            adapter.mListener.onSortMoreClick(adapter.mSearchName);
        }
    }
}
