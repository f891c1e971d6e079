/*
 * Handles a tap on a ListMenuPopup row: it records the row's item as selected, reports it to the
 * popup's listener if one is set, redraws the rows and dismisses the popup.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;

/**
 * item click callback for menu items of popup.
 */
public final class ListMenuItemClickCallback implements ItemClickListener {

    final ListMenuPopup popup;

    public ListMenuItemClickCallback(ListMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(ItemViewHolder holder, View view, int position) {
        ListMenuPopup.setSelectedItem(popup, ((MenuItem) holder.getItem()));
        if (ListMenuPopup.getListener(popup) != null) {
            ListMenuPopup.getListener(popup).onMenuItemClick(
                    ListMenuPopup.getPendingItem(popup).menuId, ListMenuPopup.getSelectedItem(popup), view);
        }
        // Rebinding every row moves the FLAG_E check mark to the new selection.
        ListMenuPopup.getAdapter(popup).notifyDataSetChanged();
        popup.dismiss();
    }
}
