package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * click listener for a menu item that shows the menu view's popup with the item's entries.
 */
public final class MenuItemDismissClickListener implements View.OnClickListener {

    final MenuView menuView;
    final MenuItem menuItem;

    public MenuItemDismissClickListener(MenuView view, MenuItem item) {
        menuView = view;
        menuItem = item;
    }

    @Override
    public final void onClick(View v) {
        // The item's popup is built (or given the item's entries) first, then shown.
        MenuView.showPopup(menuView, menuItem, v);
        MenuView.getPopup(menuView).showMenu();
    }
}
