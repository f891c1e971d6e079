/*
 * Adds item spacing for a two-column grid, with a wide gap on the outer side of each column and a
 * narrow gap between them.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.comm.MorePageActivity;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final MorePageActivity activity;

    public GridSpacingDecoration(MorePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position;
        // -1 is RecyclerView.NO_POSITION, and such a view gets no offsets. Position 4 gets left
        // 25dp, top 5dp, right 5dp; position 5 gets left 5dp, right 25dp; bottom is always 0.
        if((position = parent.getChildAdapterPosition(view)) != -1) {
            if(position % 2 == 0) {
                outRect.set(UiUtils.densityScale(activity, 25.0F), UiUtils.densityScale(activity, 5.0F), UiUtils.densityScale(activity, 5.0F), 0);
            } else {
                outRect.set(UiUtils.densityScale(activity, 5.0F), UiUtils.densityScale(activity, 5.0F), UiUtils.densityScale(activity, 25.0F), 0);
            }
        }
    }
}
