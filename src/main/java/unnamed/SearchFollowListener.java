/*
 * Reacts to a follow-state change by running the current search again. This happens only while the
 * fragment's list holds a GameNameSearchListInfo row, that is, while search results are shown.
 */
package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.GameNameSearchListInfo;

public final class SearchFollowListener implements IFollowEvent {
  final GameSearchFragment fragment;

  public SearchFollowListener(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }

  @Override // com.fenrelor.syb.manager.event.IFollowEvent
  public final void onFollow(int id, boolean followStatus) {
    String keyword;
    if (StringUtil.isEmpty(this.fragment.searchEditText.getText().toString().trim())) {
      keyword = this.fragment.searchEditText.getHint().toString();
    } else {
      keyword = this.fragment.searchEditText.getText().toString().trim();
    }
    // An empty list skips the search. Otherwise the loop stops at the first
    // GameNameSearchListInfo. For example, [GameType, GameNameSearchListInfo] finds it at index 1
    // and searches again.
    if (!ListUtil.isEmpty(this.fragment.searchDataList)) {
      boolean hasNameResults = false;
      int i = 0;
      while (true) {
        if (i >= this.fragment.searchDataList.size()) {
          break;
        } else if (this.fragment.searchDataList.get(i) instanceof GameNameSearchListInfo) {
          hasNameResults = true;
          break;
        } else {
          i++;
        }
      }
      if (hasNameResults) {
        this.fragment.searchCache.search(keyword);
      }
    }
  }
}
