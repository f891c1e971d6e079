/*
 * View holder for a MenuDialogPopup grid cell that shows only the item's title; flags, icons and
 * selection are not reflected.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

/**
 * view holder for menu items of {@link MenuDialogPopup}.
 */
public final class MenuDialogViewHolder extends ItemViewHolder {

    final MenuDialogPopup popup;
    private TextView titleView;

    public MenuDialogViewHolder(MenuDialogPopup popup, Context context, ViewGroup container) {
        super(context, R.layout.grid_item_normal, container);
        this.popup = popup;
    }

    @Override
    protected final void init() {
        // The cell's TextView is looked up once here and reused by every bind.
        titleView = (TextView) itemView.findViewById(R.id.cell);
    }

    @Override
    protected final void bind(@NonNull Object item) {
        MenuItem data = (MenuItem) item;
        titleView.setText(data.title);
    }
}
