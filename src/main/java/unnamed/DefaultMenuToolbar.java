package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * TitleBar variant whose menu item is an empty placeholder.
 */
public final class DefaultMenuToolbar extends TitleBar {
    public DefaultMenuToolbar(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected final ToolbarMenuItem createMenuItem() {
        return MenuItemFactory.createEmpty();
    }
}
