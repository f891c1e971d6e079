/*
 * Turns a game-name search reply into the rows of the search data list. The list is rebuilt only
 * when the reply is non-null and at least one of its six lists has entries; otherwise the previous
 * rows stay. Sections are appended in a fixed order: label, theme, game list, other games,
 * promoted games. The view is refreshed once, at the end.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameNameSearchListInfo;
import com.fenrelor.syb.model.GameNameSearchResultList;
import com.fenrelor.syb.model.GameSearchLabelProviderInfo;
import com.fenrelor.syb.model.GameSearchLableInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.model.GameSearchThemeProviderList;

import java.util.ArrayList;
import java.util.List;

final class SearchResultCallback extends ToastingCallback {
    final SearchPresenterImpl searchHost;

    SearchResultCallback(SearchPresenterImpl searchPresenterImpl, Context context) {
        super(context);
        this.searchHost = searchPresenterImpl;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        GameNameSearchResultList searchResultList = (GameNameSearchResultList) args[0];
        // A reply with all six lists empty leaves the current rows and view untouched, though the
        // loading dialog is still closed.
        if (searchResultList != null && (!ListUtil.isEmpty(searchResultList.getGameLabelList()) || !ListUtil.isEmpty(searchResultList.getSortList()) || !ListUtil.isEmpty(searchResultList.getThemeList()) || !ListUtil.isEmpty(searchResultList.getGameList()) || !ListUtil.isEmpty(searchResultList.getGameOtherList()) || !ListUtil.isEmpty(searchResultList.getGamePromoteList()))) {
            this.searchHost.view.getSearchDataList().clear();
            // Label and sort entries are merged so that one label row can stand for both; with one
            // label and two sorts, the merged size is 3.
            List tempLabelList = new ArrayList<>();
            if (!ListUtil.isEmpty(searchResultList.getGameLabelList())) {
                tempLabelList.addAll(searchResultList.getGameLabelList());
            }
            if (!ListUtil.isEmpty(searchResultList.getSortList())) {
                tempLabelList.addAll(searchResultList.getSortList());
            }
            if (!ListUtil.isEmpty(tempLabelList) && tempLabelList.size() > 0) {
                GameSearchLabelProviderInfo labelProviderInfo = new GameSearchLabelProviderInfo(null, false);
                // A single merged entry sets isSort to false, and two or more set it to true, so a
                // size of 3 gives true.
                if (tempLabelList.size() == 1) {
                    labelProviderInfo.setIsSort(false);
                } else {
                    labelProviderInfo.setIsSort(true);
                }
                // Only the first merged entry becomes the provider, so it must be a
                // GameSearchLableInfo. Labels are added before sorts, so a label is picked when
                // both exist.
                labelProviderInfo.setGameProviderInfo((GameSearchLableInfo) tempLabelList.get(0));
                this.searchHost.view.getSearchDataList().add(labelProviderInfo);
            }
            if (!ListUtil.isEmpty(searchResultList.getThemeList())) {
                GameSearchThemeProviderList themeProviderList = new GameSearchThemeProviderList();
                themeProviderList.setGamesearchthemelist(searchResultList.getThemeList());
                this.searchHost.view.getSearchDataList().add(themeProviderList);
            }
            if (!ListUtil.isEmpty(searchResultList.getGameList())) {
                // A search-has-results event is reported only when the main game list is
                // non-empty.
                this.searchHost.view.getSearchDataList().add(new GameNameSearchListInfo(searchResultList.getGameList()));
                StatisticsUtil.reportEvent("search_game_data", "\u641c\u7d22 \u641c\u7d22\u6709\u7ed3\u679c");
            }
            if (!ListUtil.isEmpty(searchResultList.getGameOtherList())) {
                // Fewer than 3 entries are cleared from the result. 3 or more are shown as type 1,
                // at most the first 10, e.g. 14 shows only the first 10.
                int gameOtherSize = searchResultList.getGameOtherList().size();
                if (gameOtherSize < 3) {
                    searchResultList.getGameOtherList().clear();
                } else {
                    // subList returns a view backed by the reply's own list, not a copy.
                    GameSearchOtherType typeOtherInfo = new GameSearchOtherType(searchResultList.getGameOtherList().subList(0, Math.min(gameOtherSize, 10)));
                    typeOtherInfo.setSearchOtherType(1);
                    this.searchHost.view.getSearchDataList().add(typeOtherInfo);
                }
            }
            if (!ListUtil.isEmpty(searchResultList.getGamePromoteList())) {
                ArrayList<GameInfo> gamePromoteList = new ArrayList<>();
                // Promoted games are copied into a new list and marked type 2, matching
                // SearchPromoteCallback; this section reports its own statistics event.
                gamePromoteList.addAll(searchResultList.getGamePromoteList());
                GameSearchOtherType tpye = new GameSearchOtherType(gamePromoteList);
                tpye.setSearchOtherType(2);
                this.searchHost.view.getSearchDataList().add(tpye);
                StatisticsUtil.reportEvent("search_game_no_data", "\u641c\u7d22 \u641c\u7d22\u65e0\u7ed3\u679c");
            }
            // One updateData call covers all sections added above.
            this.searchHost.view.updateData();
        }
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // The error path does not touch the data list, so rows shown before stay in place.
        UiUtils.showRequestError(this.searchHost.view.getSearchContext(), code, message);
    }
}
