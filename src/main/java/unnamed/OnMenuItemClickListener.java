package unnamed;

import android.view.View;

/**
 * definition of click listener for menu items.
 */
public interface OnMenuItemClickListener {

    /**
     * @param menuItemId id of the item
     * @param item       menu item
     * @param anchor     anchor view of the item
     */
    void onMenuItemClick(int menuItemId, MenuItem item, View anchor);
}
