/*
 * Binds one MenuItem to a row of a ListMenuPopup. Hidden items collapse; the others show their
 * title, an optional left icon, a check mark when they are the popup's selected item, and a top
 * divider on all but the last row.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;

/**
 * view holder for menu items of {@link ListMenuPopup}.
 */
public final class ListMenuViewHolder extends ItemViewHolder {

    final ListMenuPopup popview;
    private TextView titleView;
    private ImageView checkView;
    private View dividerView;

    public ListMenuViewHolder(ListMenuPopup popview, Context context, ViewGroup container) {
        super(context, R.layout.list_item_normal, container);
        this.popview = popview;
    }

    @Override
    protected final void init() {
        titleView = (TextView) findView(R.id.cell);
        checkView = (ImageView) findView(R.id.item_check);
        dividerView = findView(R.id.divider_top);
    }

    @Override
    protected final void bind(@NonNull Object item) {
        MenuItem data = (MenuItem) item;
        // A FLAG_F item sets the whole row to GONE and skips the rest, so its child views keep
        // their previous binding.
        if ((data.flags & MenuItem.FLAG_F) == MenuItem.FLAG_F) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            titleView.setText(data.title);
            // Without FLAG_C the icon and padding are cleared.
            if (data.hasFlagC()) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(data.iconRes, 0, 0, 0);
                titleView.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelSize(R.dimen.toolbar_item_padding_2));
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                titleView.setCompoundDrawablePadding(0);
            }
            if ((data.flags & MenuItem.FLAG_E) == MenuItem.FLAG_E) {
                // Items match the selection by menuId, not by reference; with no selected item the
                // mark stays hidden.
                checkView.setVisibility(
                        popview.selectedItem != null && data != null && popview.selectedItem.menuId
                                == data.menuId ? View.VISIBLE : View.GONE);
            } else {
                checkView.setVisibility(View.GONE);
            }
            // Rows use the adapter position, so with 3 items the row at position 2 hides its
            // divider and rows 0 and 1 show it.
            if (getAdapterPosition() == ListMenuPopup.getAdapter(popview).getItemCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
