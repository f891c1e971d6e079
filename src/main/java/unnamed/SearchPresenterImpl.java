/*
 * Holds the search screen's state and sends its requests. loadLabels builds the default page
 * through SearchLabelsCallback. search records the keyword and requests results. matchGameNames
 * filters the game-name list that GameDataService already holds. loadPromoteGames requests
 * promoted games. attachView must run before loadLabels, search and loadPromoteGames, since each
 * of them reads the view for its context. hotSearchType and typeList are filled by
 * SearchLabelsCallback and read back through the getters.
 */
package unnamed;

import com.fenrelor.syb.manager.event.ISearchNameEvent;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.model.GameNameSelectList;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchPresenterImpl implements SearchPresenter {
  GameHotSearchType hotSearchType;
  /**
   * Recent search keywords, oldest first; search() caps the list at four entries.
   */
  private List<GameLabel> labelList = new ArrayList();
  /**
   * Groups added by SearchLabelsCallback (history and hot labels), used to rebuild the default
   * page.
   */
  List<GameType> typeList = new ArrayList();
  SearchContextProvider view;

  @Override
  public final void attachView(SearchContextProvider searchContextProvider) {
    this.view = searchContextProvider;
  }

  @Override
  public final List<GameLabel> getLabelList() {
    return this.labelList;
  }

  @Override
  public final List<GameType> getTypeList() {
    return this.typeList;
  }

  @Override
  public final GameHotSearchType getHotSearchType() {
    return this.hotSearchType;
  }

  @Override
  public final void loadLabels() {
    ManagerRegistry.findManager(GameDataService.class).requestSearchGameLabel(new SearchLabelsCallback(this, this.view.getSearchContext()));
  }

  @Override
  public final void search(String keyword) {
    // A keyword that StringUtil.isNullOrEmpty rejects does nothing: no toast and no request.
    if (!StringUtil.isNullOrEmpty(keyword)) {
      // This one literal is refused with a prompt toast instead of being searched. The label list
      // and the request are both skipped.
      if (keyword.equals("搜索游戏")) {
        this.view.getSearchContext();
        UiUtils.showToast("请输入搜索关键字");
        return;
      }
      GameLabel gameLabel = new GameLabel();
      gameLabel.setLabelName(keyword);
      // Keeps distinct keywords, oldest first, at most four. With [a, b, c, d], a search for e
      // appends it and drops a, giving [b, c, d, e]. Repeating c leaves the list unchanged and
      // does not move c to the end.
      if (this.labelList.size() != 0) {
        boolean alreadySaved = false;
        int i = 0;
        while (true) {
          if (i < this.labelList.size()) {
            if (this.labelList.get(i).getLabelName().equals(keyword)) {
              alreadySaved = true;
              break;
            }
            i++;
          } else {
            break;
          }
        }
        if (!alreadySaved) {
          this.labelList.add(gameLabel);
          if (this.labelList.size() > 4) {
            this.labelList.remove(0);
          }
        }
      } else {
        this.labelList.add(gameLabel);
      }
      // ISearchNameEvent clients are notified by the method name onSearchNameNotify before the
      // request goes out.
      EventCenter.notifyClients(ISearchNameEvent.class, "onSearchNameNotify", keyword);
      // Loading is shown before the request; SearchResultCallback receives the response.
      UiUtils.showLoading(this.view.getSearchContext());
      ManagerRegistry.findManager(GameDataService.class).requestSearchGameByGameName(keyword, new SearchResultCallback(this, this.view.getSearchContext()));
    }
  }

  @Override
  public final List<GameNameSelectInfo> matchGameNames(String keyword) {
    // Maps each matching game to the index where the keyword starts in its name. Games with no
    // match (index -1) are left out.
    ArrayList arrayList = new ArrayList();
    HashMap hashMap = new HashMap();
    GameNameSelectList searchGameNameList = ManagerRegistry.findManager(GameDataService.class).getSearchGameNameList();
    // A null list or a list with no names yields an empty result.
    if (searchGameNameList != null && searchGameNameList.getGameNameInfoList().size() > 0) {
      for (GameNameSelectInfo gameNameSelectInfo : searchGameNameList.getGameNameInfoList()) {
        StringMatcher.getInstance();
        // Matching ignores letter case, so the keyword ab finds Abc at 0 and xAB at 1.
        int indexOf = StringMatcher.indexOf(gameNameSelectInfo.getGameName(), keyword);
        if (indexOf >= 0) {
          hashMap.put(gameNameSelectInfo, Integer.valueOf(indexOf));
        }
      }
    }
    ArrayList arrayList2 = new ArrayList(hashMap.entrySet());
    // The order of the result is set entirely by SearchEntryComparator, since the HashMap entries
    // come in no fixed order.
    Collections.sort(arrayList2, new SearchEntryComparator(this));
    for (Map.Entry entry : (List<Map.Entry>) arrayList2) {
      arrayList.add((GameNameSelectInfo) entry.getKey());
    }
    return arrayList;
  }

  @Override
  public final void loadPromoteGames(int promotType) {
    // Like search(), this shows loading before the request is sent.
    UiUtils.showLoading(this.view.getSearchContext());
    ManagerRegistry.findManager(GameDataService.class).requestSearchPromoteGame(promotType, new SearchPromoteCallback(this, this.view.getSearchContext()));
  }
}
