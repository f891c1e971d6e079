package unnamed;

import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.R;

/**
 * TextToolbarMenu variant whose menu item has type 2, with its own text color and drawable resources.
 */
public final class IconMenuToolbar extends TextToolbarMenu {
    public IconMenuToolbar(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected final MenuItem createMenuItem() {
        MenuItem menuItem = MenuItemFactory.createItem("", 0);
        menuItem.setType(2);
        menuItem.textColorRes = R.color.icon_menu_text;
        menuItem.secondaryIconRes = R.drawable.icon_menu_drawable;
        return menuItem;
    }
}
