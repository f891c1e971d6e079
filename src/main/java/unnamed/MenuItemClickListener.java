/*
 * Click listener bound to one menu item that hands the item, its menuId and the clicked view to
 * the MenuView's item-click dispatch.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * Click listener for menu item click.
 */
public final class MenuItemClickListener implements View.OnClickListener {

    final MenuView menuView;
    final MenuItem menuItem;

    public MenuItemClickListener(MenuView view, MenuItem item) {
        menuView = view;
        menuItem = item;
    }

    @Override
    public final void onClick(View v) {
        MenuView.dispatchItemClick(menuView, menuItem.menuId, menuItem, v);
    }
}
