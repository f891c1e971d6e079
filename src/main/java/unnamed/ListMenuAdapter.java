/*
 * Adapter for a ListMenuPopup's MenuItem list; each view holder it creates gets the popup so it
 * can read the selected item and the item count.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;

/**
 * type item adapter for {@link ListMenuPopup}.
 */
public final class ListMenuAdapter extends TypedItemAdapter<MenuItem> {

    final ListMenuPopup popup;

    public ListMenuAdapter(ListMenuPopup popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public final ItemViewHolder createViewHolder(ViewGroup container) {
        return new ListMenuViewHolder(popup, context, container);
    }
}
