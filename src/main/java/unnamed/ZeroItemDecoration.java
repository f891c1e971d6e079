/*
 * Gives each row of the nested search list zero offsets on all four sides, so the decoration adds
 * no spacing between rows.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ZeroItemDecoration extends RecyclerView.ItemDecoration {
    final SearchOtherTypeDelegate owner;

    ZeroItemDecoration(SearchOtherTypeDelegate owner) {
        this.owner = owner;
    }

    @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
