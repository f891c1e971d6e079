/*
 * Receives search key changes and hands them to the category fragment.
 */
package unnamed;

import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.manager.event.ISearchKeyEvent;

public final class CateSearchKeyListener implements ISearchKeyEvent {
  final CateFragment cateFragment;

  public CateSearchKeyListener(final CateFragment cateFragment) {
    this.cateFragment = cateFragment;
  }

  @Override
  public final void onSearchKeyChange(final String searchKey) {
    // Stores the key on the field directly before calling setSearchKey.
    cateFragment.searchKey = searchKey;
    cateFragment.setSearchKey(searchKey);
  }
}
