package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.h5g.H5gPkgFragment;

/**
 * Spacing of the H5 game's package list: a 1 dp gap below every package but the last.
 */
public final class GiftPkgItemDecoration extends RecyclerView.ItemDecoration {
    final H5gPkgFragment fragment;

    public GiftPkgItemDecoration(H5gPkgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, UiUtils.densityScale(view.getContext(), 1.0f));
        }
    }
}
