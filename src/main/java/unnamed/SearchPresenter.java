/*
 * Contract for the game search presenter. It is given a view through attachView, loads the default
 * page and runs searches. It also exposes the recent labels, the hot-games group and the label
 * groups it holds.
 */
package unnamed;

import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.model.GameType;

import java.util.List;

public interface SearchPresenter {
  void attachView(SearchContextProvider searchContextProvider);

  List<GameLabel> getLabelList();

  GameHotSearchType getHotSearchType();

  List<GameType> getTypeList();

  void loadLabels();

  void search(String content);

  List<GameNameSelectInfo> matchGameNames(String content);

  void loadPromoteGames(int promotType);
}
