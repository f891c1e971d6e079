package unnamed;

import android.support.annotation.DrawableRes;

import com.fenrelor.syb.R;

public final class MenuItemFactory {

    /**
     * create an item.
     *
     * @param title       title
     * @param iconRes     icon res id.
     * @return item
     */
    public static MenuItem createItem(CharSequence title, @DrawableRes int iconRes) {
        // Every item made here gets menu id 1.
        return new MenuItem(1, title, iconRes);
    }

    /**
     * Empty title, toolbar_default icon and FLAG_A.
     */
    public static MenuItem createDefaultItem() {
        MenuItem item = createItem("", R.drawable.toolbar_default);
        item.addFlags(MenuItem.FLAG_A);
        return item;
    }
}
