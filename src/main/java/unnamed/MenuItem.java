package unnamed;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import java.util.List;

/**
 * model class for menu items in toolbar.
 */
public final class MenuItem {

    //===========================action==========================

    public static final int ACTION_POPUP = 1;

    //===========================flag==========================

    public static final int FLAG_A = 0x1;
    /**
     * Flags are single bits, so they combine: FLAG_C | FLAG_E gives 0x14.
     */
    public static final int FLAG_B = 0x2;
    public static final int FLAG_C = 0x4;//If set, will show icon.
    public static final int FLAG_D = 0x8;
    public static final int FLAG_E = 0x10;//If set, a list popup shows a check mark when the item is the selected one.
    public static final int FLAG_F = 0x20;//If set, a list popup hides the item.

    //===========================properties==========================
    public CharSequence title;
    public int menuId;
    @DrawableRes public int iconRes;
    public int secondaryIconRes;
    @ColorRes public int textColorRes;

    public int action;
    public int flags;
    public boolean needsUpdate;

    /**
     * Null until assigned; there is no default list.
     */
    public List<MenuItem> subItems;

    public MenuItem(int id, CharSequence title, @DrawableRes int iconRes) {
        this.menuId = id;
        this.title = title;
        this.iconRes = iconRes;
        // Action 0 is the starting value; ACTION_POPUP is the only action named here.
        action = 0;
        flags = 0;
    }

    /**
     * ORs the bits in and never clears any that are already set.
     */
    public void addFlags(int flags) {
        this.flags |= flags;
    }

    public boolean hasFlagA() {
        return ((flags & FLAG_A) == FLAG_A);
    }

    public boolean hasFlagB() {
        return ((flags & FLAG_B) == FLAG_B);
    }

    public boolean hasFlagC() {
        return ((flags & FLAG_C) == FLAG_C);
    }

    public boolean hasFlagD() {
        return ((flags & FLAG_D) == FLAG_D);
    }

    /**
     * Sets the item's kind, 1 (an image item, FLAG_A) or 2 (a text item, FLAG_B), in place of the
     * kind it had.
     */
    public void setType(int type) {
        flags &= ~(FLAG_A | FLAG_B);
        if (type == 1) {
            flags |= FLAG_A;
        } else if (type == 2) {
            flags |= FLAG_B;
        }
    }

    /**
     * Shown as its icon.
     */
    public boolean isImageItem() {
        return hasFlagA();
    }

    /**
     * Shown as its title.
     */
    public boolean isTextItem() {
        return hasFlagB();
    }

    /**
     * A text item with its icon left of the title.
     */
    public boolean hasLeftIcon() {
        return hasFlagC();
    }

    /**
     * A text item with its icon right of the title.
     */
    public boolean hasRightIcon() {
        return hasFlagD();
    }

    @Override public String toString() {
        // Nested sub items are printed recursively through their own toString.
        final StringBuffer sb = new StringBuffer("MenuItem{");
        sb.append("menuId=").append(menuId);
        sb.append(", title=").append(title);
        sb.append(", iconId=").append(iconRes);
        sb.append(", action=").append(action);
        sb.append(", flags=").append(flags);
        sb.append(", subItemList=").append(subItems);
        sb.append('}');
        return sb.toString();
    }
}
