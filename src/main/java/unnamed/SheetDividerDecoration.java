/*
 * Supplies item offsets for the sheet fragment's RecyclerView. Rows other than the one at adapter
 * position 0 get a top inset of UiUtils.densityScale(activity, 0.5f) and zero on the other sides.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

public final class SheetDividerDecoration extends RecyclerView.ItemDecoration
{
    final SheetStyleDialogFragment fragment;

    public SheetDividerDecoration(final SheetStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // Every item except the first gets a thin top divider
        if (parent.getChildAdapterPosition(view) != 0) {
            // rect.set replaces all four sides. A view being removed reports NO_POSITION (-1) and
            // so also gets the inset.
            rect.set(0, UiUtils.densityScale(this.fragment.getActivity(), 0.5f), 0, 0);
        }
    }
}
