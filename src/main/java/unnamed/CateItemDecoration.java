/*
 * Adds a fixed bottom gap under each category data row.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.cate.CateFragment;

public final class CateItemDecoration extends RecyclerView.ItemDecoration {
  final CateFragment cateFragment;

  public CateItemDecoration(final CateFragment cateFragment) {
    this.cateFragment = cateFragment;
  }

  @Override
  public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // -1 is RecyclerView.NO_POSITION, for views being removed; they get no gap.
    if(position != -1){
      outRect.set(0, 0 , 0, UiUtils.densityScale(cateFragment.getActivity(), 10.0F));
    }
  }
}
