package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;
import com.fenrelor.syb.model.GameLabel;

import java.util.ArrayList;

/**
 * Typed with ArrayList<GameLabel>, the same argument SearchHistoryTypeToken uses for cached
 * history.
 */
public final class SearchLabelCallback extends bao<ArrayList<GameLabel>> {
  final GameSearchFragment fragment;

  public SearchLabelCallback(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }
}
