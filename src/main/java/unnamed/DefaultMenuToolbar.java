package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * TextToolbarMenu variant whose menu item is an empty placeholder.
 */
public final class DefaultMenuToolbar extends TextToolbarMenu {
    public DefaultMenuToolbar(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected final MenuItem createMenuItem() {
        return MenuItemFactory.createItem("", 0);
    }
}
