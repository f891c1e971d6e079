/*
 * Copies a pushed search keyword into the search field's hint. The search button and the keyboard
 * action fall back to that hint on blank input.
 */
package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;
import com.fenrelor.syb.manager.event.ISearchKeyEvent;

public final class SearchKeyChangeListener implements ISearchKeyEvent {
  final GameSearchFragment fragment;

  public SearchKeyChangeListener(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }

  @Override // com.fenrelor.syb.manager.event.ISearchKeyEvent
  public final void onSearchKeyChange(String keyword) {
    // Empty keywords are ignored, so the current hint is kept.
    if (!StringUtil.isEmpty(keyword)) {
      this.fragment.searchEditText.setHint(keyword);
    }
  }
}
