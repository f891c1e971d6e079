/*
 * Receives search-name events for SearchSortAdapter and stores the latest name in it. The name is
 * read on the next bind and on a "more" click. Rows already on screen are not refreshed.
 */
package unnamed;

import com.fenrelor.syb.manager.event.ISearchNameEvent;

final class SearchNameListener implements ISearchNameEvent {
    final SearchSortAdapter adapter;

    SearchNameListener(SearchSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSearchNameNotify(String searchName) {
        adapter.mSearchName = searchName;
    }
}
