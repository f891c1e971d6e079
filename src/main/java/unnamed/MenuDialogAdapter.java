/*
 * Adapter for a MenuDialogPopup's MenuItem list; it builds a MenuDialogViewHolder per row, passing
 * the popup and the context inherited from TypedItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

/**
 * type item adapter for {@link MenuDialogPopup}.
 */
public final class MenuDialogAdapter extends TypedItemAdapter<MenuItem> {

    final MenuDialogPopup popup;

    public MenuDialogAdapter(MenuDialogPopup popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public final ItemViewHolder createViewHolder(ViewGroup container) {
        return new MenuDialogViewHolder(popup, context, container);
    }
}
