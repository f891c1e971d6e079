/*
 * Keeps the left sort list in step with scrolling of the category data list.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.client.cate.CateFragment;

public final class CateScrollListener extends RecyclerView.OnScrollListener {
  final CateFragment cateFragment;

  public CateScrollListener(final CateFragment cateFragment) {
    this.cateFragment = cateFragment;
  }

  @Override
  public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
    super.onScrolled(recyclerView, dx, dy);
    final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int position = linearLayoutManager.findFirstVisibleItemPosition();
    // sortEndPositions maps data positions to sort indexes, and -1 means no sort ends at this row.
    int key = cateFragment.sortEndPositions.get(position, -1);
    if(cateFragment.adapter.selectedPosition != key) {
      // The top of the list always selects sort 0. Elsewhere, only rows with a mapping move the
      // selection. For example, a first visible row of 12 mapped to 3 scrolls to sort 3, while an
      // unmapped row 5 changes nothing.
      if (key != -1 || position == 0) {
        int rp = position;
        if (position != 0) {
          rp = key;
        }
        cateFragment.scrollLeftListToPosition(rp);
      }
    }
  }
}
