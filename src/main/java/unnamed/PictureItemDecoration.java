/*
 * Gives each item of the screenshot row a 16dp left gap, converted to pixels for the view's
 * density, and gives the last item a right gap of the same size.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.game.detail.GDetailFragment;

/**
 * Gaps of the screenshot row: 16dp before every picture, and 16dp after the last one.
 */
public final class PictureItemDecoration extends RecyclerView.ItemDecoration {
    final GDetailFragment fragment;

    public PictureItemDecoration(GDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = UiUtils.densityScale(view.getContext(), 16.0f);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The right gap needs more than one item, so a single picture gets only its left gap. A
        // view at NO_POSITION (-1) also gets only the left gap.
        outRect.set(gap, 0, (count > 1 && position == count - 1) ? gap : 0, 0);
    }
}
