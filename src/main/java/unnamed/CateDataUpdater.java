/*
 * Applies a loaded CateInfo to a CateFragment when run, typically posted to the UI thread. The
 * sort list and the theme list are each handed to adaptiveData as an iterator, but only when
 * present and non-empty. After that the info is stored on the fragment and onDataChanged receives
 * the list.
 */
package unnamed;

import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.CateSortInfo;

import java.util.Iterator;
import java.util.List;

public final class CateDataUpdater implements Runnable {
  final CateFragment cateFragment;
  final CateInfo info;
  final List list;

  public CateDataUpdater(final CateFragment cateFragment, final CateInfo info, final List list) {
    this.cateFragment = cateFragment;
    this.info = info;
    this.list = list;
  }

  @Override
  public final void run() {
    CateInfo.TypeInfo sortInfo = info.getSortInfo();
    if (sortInfo != null && !ListUtil.isEmpty(sortInfo.getGamesortInfoLists())) {
      Iterator<CateSortInfo> iterator = sortInfo.getGamesortInfoLists().iterator();
      cateFragment.adaptiveData(sortInfo, iterator);
    }
    CateInfo.TypeInfo themeInfo = info.getThemeInfo();
    if (themeInfo != null && !ListUtil.isEmpty(themeInfo.getGamethemeInfoLists())) {
      Iterator<CateSortInfo> iterator = themeInfo.getGamethemeInfoLists().iterator();
      cateFragment.adaptiveData(themeInfo, iterator);
    }
    // Stored only after both adaptiveData calls, and onDataChanged runs even when both lists were
    // empty or missing.
    cateFragment.cateInfo = info;
    cateFragment.onDataChanged(list);
  }
}
