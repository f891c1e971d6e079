/*
 * Gives the first cell of a label's game grid extra bottom spacing.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class CateLabelItemDecoration extends RecyclerView.ItemDecoration {
  final CateLabelAdapter owner;

  CateLabelItemDecoration(CateLabelAdapter owner) {
    this.owner = owner;
  }

  @Override
  public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
    // The offset applies only at adapter position 0, and only when the grid holds at least four
    // games, which spill into a second row of three.
    if (parent.getChildAdapterPosition(view) == 0 && parent.getAdapter().getItemCount() >= 4) {
      outRect.set(0, 0, 0, UiUtils.densityScale(this.owner.context, 15.0F));
    }
  }
}
