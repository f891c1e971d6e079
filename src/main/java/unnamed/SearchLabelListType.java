/*
 * Gson TypeToken subclass that captures ArrayList<GameLabel>, so getType() can describe that
 * generic list. It also keeps a reference to the fragment.
 */
package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;
import com.fenrelor.syb.model.GameLabel;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class SearchLabelListType extends TypeToken<ArrayList<GameLabel>> {
  final GameSearchFragment fragment;

  public SearchLabelListType(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }
}
