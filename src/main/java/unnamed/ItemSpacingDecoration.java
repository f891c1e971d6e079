/*
 * Spaces the items of the horizontal discount list: each item gets a right gap of densityScale 7,
 * and the first item also a left gap of densityScale 11, so the row starts indented.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final DiscountLimitViewHolder holder;
    final DiscountLimitAdapter owner;

    ItemSpacingDecoration(DiscountLimitViewHolder holder, DiscountLimitAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position gets -1 and so the non-first spacing.
        int position = parent.getChildAdapterPosition(view);
        int offset = UiUtils.densityScale(holder.owner.context, 7f);
        if (position == 0) {
            outRect.set(UiUtils.densityScale(holder.owner.context, 11f), 0, offset, 0);
        } else {
            outRect.set(0, 0, offset, 0);
        }
    }
}
