package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * click listener for menu item click, forwarding to the menu view.
 */
public final class MenuViewItemClickAdapter implements OnMenuItemClickListener {

    final MenuView menuView;

    public MenuViewItemClickAdapter(MenuView view) {
        this.menuView = view;
    }

    /**
     * Passes on the id it receives, unlike MenuItemClickListener, which uses its own item's id.
     */
    @Override
    public final void onMenuItemClick(int menuId, MenuItem item, View view) {
        MenuView.dispatchItemClick(menuView, menuId, item, view);
    }
}
