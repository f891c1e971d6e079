/*
 * Handles a tap on a MenuDialogPopup item: the item becomes the popup's current item, the popup's
 * listener, if set, gets it together with the menuId of the popup's selected item, and the popup
 * closes.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

public final class MenuDialogItemClickCallback implements ItemClickListener {

    final MenuDialogPopup popup;

    public MenuDialogItemClickCallback(MenuDialogPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(ItemViewHolder holder, View view, int position) {
        MenuDialogPopup.setCurrentItem(popup, ((MenuItem) holder.getItem()));
        if (MenuDialogPopup.getListener(popup) != null) {
            MenuDialogPopup.getListener(popup).onMenuItemClick(MenuDialogPopup.getSelectedItem(popup).menuId,
                    MenuDialogPopup.getCurrentItem(popup), view);
        }
        popup.dismiss();
    }
}
