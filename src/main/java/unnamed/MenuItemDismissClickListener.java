package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * click listener for a menu item that shows its popup and then dismisses the menu view's popup.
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
        // The item's popup is shown first, and the menu view's current popup is dismissed after
        // that.
        MenuView.showPopup(menuView, menuItem, v);
        MenuView.getPopup(menuView).dismiss();
    }
}
