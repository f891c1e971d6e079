/*
 * Subclasses Gson's TypeToken so that getType() yields ArrayList<GameLabel> at runtime. This lets
 * the cached search history be read back as GameLabel objects.
 */
package unnamed;

import com.fenrelor.syb.model.GameLabel;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

final class SearchHistoryTypeToken extends TypeToken<ArrayList<GameLabel>> {
  final SearchLabelsCallback owner;

  SearchHistoryTypeToken(SearchLabelsCallback searchLabelsCallback) {
    this.owner = searchLabelsCallback;
  }
}
