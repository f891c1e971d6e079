/*
 * Receives search-name events for SearchThemeAdapter and stores the latest name. The adapter uses
 * it as the title when a result holds more than one theme. Rows already bound are not refreshed.
 */
package unnamed;

import com.fenrelor.syb.manager.event.ISearchNameEvent;

final class ThemeSearchNameListener implements ISearchNameEvent {
    final SearchThemeAdapter adapter;

    ThemeSearchNameListener(SearchThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSearchNameNotify(String searchName) {
        adapter.mSearchName = searchName;
    }
}
