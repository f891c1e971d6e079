/*
 * Adds a 12 dp right gap after each item of the horizontal recommend list. Items whose layout
 * width is 0 get no offset, so they take no space.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    final HorizontalListViewHolder holder;
    final RecommendGameDelegate owner;

    SpacingItemDecoration(HorizontalListViewHolder holder, RecommendGameDelegate owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getLayoutParams().width == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, UiUtils.densityScale(holder.owner.activity, 12), 0);
        }
    }
}
