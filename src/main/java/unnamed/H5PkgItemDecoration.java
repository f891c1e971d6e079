/*
 * Decorates the H5 package list with dividers. Every item except the last gets a 1 dp gap below
 * it. On each draw, a white strip 16 dp wide is painted down the left edge to each child's bottom.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

import com.fenrelor.syb.client.h5g.H5PkgActivity;

public final class H5PkgItemDecoration extends ItemDecoration {
    private Paint paint= new Paint();
    final H5PkgActivity activity;

    public H5PkgItemDecoration(H5PkgActivity activity) {
        super();
        this.activity= activity;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, State state) {
        // The color is set on every draw, so the paint is always white when the rectangles are
        // drawn.
        this.paint.setColor(Color.WHITE);
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            // Each rectangle starts at the top and ends at that child's bottom, so later children
            // repaint the area of earlier ones.
            c.drawRect(0.0f, 0.0f, UiUtils.densityScale(this.activity, 16.0f), child.getBottom(), this.paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        // Only the last adapter position gets no offset. For example, with 5 items, positions 0 to
        // 3 get a 1 dp bottom gap and position 4 gets none.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, UiUtils.densityScale(view.getContext(), 1.0f));
        }
    }
}
