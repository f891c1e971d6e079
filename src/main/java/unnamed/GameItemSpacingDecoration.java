/*
 * Adds a right-hand gap after each item of a horizontal game list, sized by UiUtils.densityScale
 * on 12 with the rank adapter's activity. Items whose layout width is 0 get no gap.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

final class GameItemSpacingDecoration extends RecyclerView.ItemDecoration
{
    final GameListViewHolder holder;
    final GameRankListAdapter owner;

    GameItemSpacingDecoration(GameListViewHolder viewHolder, GameRankListAdapter owner)
    {
        super();
        this.holder = viewHolder;
        this.owner = owner;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A zero offset keeps width-0 items from adding any space to the row.
        if (lp.width == 0)
        {
            outRect.set(0, 0, 0, 0);
        }
        else
        {
            outRect.set(0, 0, UiUtils.densityScale(holder.owner.activity, 12.0F), 0);
        }
    }
}
