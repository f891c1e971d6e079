/*
 * Builds the default search page from the label response. Up to three groups are added, in order,
 * to the view's shared list: a hot-games group, a history group read from the local cache, and a
 * hot-labels group. The view is then told to refresh. The hot-games group is also kept in the
 * presenter's hotSearchType, and the two label groups in its typeList. SearchTextWatcher reads
 * these to rebuild this page when the field is cleared.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameSearchList;
import com.fenrelor.syb.model.GameType;

import java.util.ArrayList;
import java.util.List;

final class SearchLabelsCallback extends ToastingCallback {
  final SearchPresenterImpl presenter;

  SearchLabelsCallback(SearchPresenterImpl searchPresenterImpl, Context context) {
    super(context);
    this.presenter = searchPresenterImpl;
  }

  @Override
  protected final void onSuccess(int code, String message, Object... data) {
    GameSearchList gameSearchList = (GameSearchList) data[0];
    // Nothing changes unless the response is non-null and at least one of its two lists has
    // entries. A response with both lists empty leaves the current page as it is.
    if (gameSearchList != null && (!ListUtil.isEmpty(gameSearchList.getSelectInfoLists()) || !ListUtil.isEmpty(gameSearchList.getGamesortLabelLists()))) {
      this.presenter.view.getSearchDataList().clear();
      List<Object> searchDataList = this.presenter.view.getSearchDataList();
      if (searchDataList != null) {
        if (!ListUtil.isEmpty(gameSearchList.getSelectInfoLists())) {
          ArrayList arrayList = new ArrayList();
          arrayList.addAll(gameSearchList.getSelectInfoLists());
          this.presenter.hotSearchType = new GameHotSearchType(arrayList);
          this.presenter.hotSearchType.setTitleName("热搜游戏");
          this.presenter.view.getSearchDataList().add(this.presenter.hotSearchType);
        }
        // History comes from the cache key cache_game_search, not from the response. It therefore
        // appears whenever the response passed the check above.
        ArrayList searchHistory = (ArrayList) CacheUtil.readCache("cache_game_search", new SearchHistoryTypeToken(this).getType());
        if (!ListUtil.isEmpty(searchHistory)) {
          GameType gameType = new GameType(searchHistory);
          gameType.setTitleName("搜索记录");
          // Type 2 marks the history group. SearchTypeAdapter shows a clean icon only for this
          // type, and SearchTagClickListener searches a tapped label from it.
          gameType.setSearchType(2);
          this.presenter.typeList.add(gameType);
          this.presenter.view.getSearchDataList().add(gameType);
        }
        if (!ListUtil.isEmpty(gameSearchList.getGamesortLabelLists())) {
          ArrayList hotLabels = new ArrayList();
          hotLabels.addAll(gameSearchList.getGamesortLabelLists());
          GameType hotLabelType = new GameType(hotLabels);
          hotLabelType.setTitleName("热搜标签");
          // Type 3 marks the hot-label group; tapping one of its tags opens the game-type search
          // for that label.
          hotLabelType.setSearchType(3);
          this.presenter.typeList.add(hotLabelType);
          this.presenter.view.getSearchDataList().add(hotLabelType);
        }
      }
      this.presenter.view.updateData();
    }
  }
}
