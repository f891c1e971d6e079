package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * TitleBar variant whose menu item has type 2, with its own text color and drawable resources.
 */
public final class IconMenuToolbar extends TitleBar {
    public IconMenuToolbar(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected final ToolbarMenuItem createMenuItem() {
        ToolbarMenuItem menuItem = MenuItemFactory.create("", 0);
        menuItem.setType(2);
        menuItem.textColorRes = 2131558477;
        menuItem.drawableRes = 2130838079;
        return menuItem;
    }
}
