/*
 * Text toolbar menu whose single item has an empty title and no icon, is flagged as a text item,
 * and uses the c_bdbdbd text color and a secondary icon.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;

public final class EmptyToolbarMenu extends TextToolbarMenu {
    public EmptyToolbarMenu(FragmentActivity ac) {
        super(ac);
    }

    @Override protected final MenuItem createMenuItem() {
        MenuItem item = MenuItemFactory.createItem("", 0);
        item.addFlags(MenuItem.FLAG_B);
        item.textColorRes = R.color.c_bdbdbd;
        item.secondaryIconRes = R.drawable.empty_menu_secondary_icon;
        return item;
    }
}
