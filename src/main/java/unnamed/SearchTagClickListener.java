/*
 * Handles a tap on a tag in a search-type group and chooses what to do from the group's search
 * type.
 */
package unnamed;

import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.List;

final class SearchTagClickListener implements TagSelectPredicate {
  final SearchTypeAdapter adapter;
  final GameType type;
  final List labels;

  SearchTagClickListener(SearchTypeAdapter searchTypeAdapter, GameType gameType, List list) {
    this.adapter = searchTypeAdapter;
    this.type = gameType;
    this.labels = list;
  }

  @Override
  public final boolean isSelectable(int position) {
    // Type 2, the history group, sends the tapped keyword through the adapter's listener if one is
    // set. Type 3, the hot-label group, opens the game-type search for that label. Any other type
    // does nothing.
    switch (this.type.getSearchType()) {
      case 2:
        if (this.adapter.listener != null) {
          this.adapter.listener.onSearchClick(((GameLabel) this.labels.get(position)).getLabelName());
          break;
        }
        break;
      case 3:
        NavigationUtil.getInstance().toGameTypeSearch(this.adapter.context, (GameLabel) this.labels.get(position));
        break;
    }
    // Returns true for every position and every type.
    return true;
  }
}
