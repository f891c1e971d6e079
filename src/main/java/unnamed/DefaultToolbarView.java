/*
 * TextToolbarMenu subclass whose createMenuItem returns MenuItemFactory.createDefaultItem(); it
 * overrides nothing else.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

public final class DefaultToolbarView extends TextToolbarMenu {
    public DefaultToolbarView(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected final MenuItem createMenuItem() {
        return MenuItemFactory.createDefaultItem();
    }
}
