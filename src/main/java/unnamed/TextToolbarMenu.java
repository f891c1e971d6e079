/*
 * Toolbar with a back navigation icon, a TextView title and one tracked item, currentItem, that
 * the item setters act on. Subclasses supply that item through createMenuItem, which initItems
 * adds to the menu; addMenuText adds another text item and makes it the tracked one. Changes to
 * the item's fields only show once they are pushed to the menu view through updateMenuItem or the
 * MenuView calls.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

import java.util.List;

/**
 * a toolbar menu to support one an item display and its response. may have children subitems.
 * <p>
 * use {@link #updateSubItems(int, List)} method to update information.
 */
public class TextToolbarMenu extends BaseToolbarView {
    /**
     * Null when createMenuItem returns null and addMenuText was never called; every item method
     * then does nothing.
     */
    @Nullable protected MenuItem currentItem;//item for display
    public TextToolbarMenu(FragmentActivity ac) {
        super(ac);
    }

    public final void setTitle(CharSequence title) {
        // The title methods cast contentView, which createContentView always builds as a TextView.
        TextView text = (TextView) contentView;
        text.setText(title);
    }

    public final void setTitleColor(@ColorInt int color) {
        TextView text = (TextView) contentView;
        text.setTextColor(color);
    }

    /**
     * Places the title in the toolbar, e.g. Gravity.CENTER.
     */
    public final void setTitleGravity(int gravity) {
        // The params are the Toolbar.LayoutParams set in createContentView, so the cast holds;
        // setting them again applies the gravity.
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) contentView.getLayoutParams();
        params.gravity = gravity;
        contentView.setLayoutParams(params);
    }

    /**
     * Title text size in sp.
     */
    public final void setTitleSize(int sizeSp) {
        ((TextView) contentView).setTextSize(sizeSp);
    }

    /**
     * Adds a text item with the given title and makes it the current item.
     */
    public final void addMenuText(String text) {
        // The factory gives every item menuId 1, so items made this way share that id.
        MenuItem item = MenuItemFactory.createItem(text, 0);
        // setType(2) clears any image flag and marks the item as text.
        item.setType(2);
        currentItem = item;
        addMenuItem(item);
    }

    /**
     * Gravity of the current item's text within its view.
     */
    public final void setMenuGravity(int gravity) {
        if (currentItem != null && menuView != null) {
            // The item's view is found by a tag equal to its menuId; if none is found or it is not
            // a TextView, nothing changes.
            View view = menuView.findViewWithTag(currentItem.menuId);
            if (view instanceof TextView) {
                ((TextView) view).setGravity(gravity);
            }
        }
    }

    @Override protected final void initNavigation() {
        setNavigationIconRes(R.drawable.icon_jiantoushang_dafan);
    }

    @Override protected final void initItems() {
        currentItem = createMenuItem();
        if (currentItem != null) addMenuItem(currentItem);
    }

    protected MenuItem createMenuItem() {
        // The base class has no item, so initItems adds nothing unless a subclass overrides this.
        return null;
    }

    @Override protected final View createContentView(Context context) {
        TextView contentView = new TextView(getContext());
        // setTextAppearance(int) exists only from API 23, so older devices use the Context
        // overload.
        if (DeviceUtil.isMarshmallowOrAbove()) {
            contentView.setTextAppearance(R.style.TextAppearance_Toolbar_Title);
        } else {
            contentView.setTextAppearance(getContext(), R.style.TextAppearance_Toolbar_Title);
        }
        int contentHeight = getDimenPixelSize(R.dimen.toolbar_height);
        Toolbar.LayoutParams contentParams = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, contentHeight);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setLayoutParams(contentParams);
        return contentView;
    }

    public final void updateItemTitle(CharSequence title) {
        if (currentItem != null) {
            currentItem.title = title;
            // Only the title changes; the item's needsUpdate flag is left as is.
            menuView.updateMenuItem(currentItem);
        }
    }

    public final void showItemTitle(CharSequence title) {
        if (currentItem != null) {
            currentItem.title = title;
            // Unlike updateItemTitle, this also sets needsUpdate before pushing the item.
            currentItem.needsUpdate = true;
            menuView.updateMenuItem(currentItem);
        }
    }

    public final MenuView getMenuView() {return menuView;}

    public final MenuItem getCurrentItem() {
        return currentItem;
    }

    public final void setItemIcon(@DrawableRes int iconRes) {
        if (currentItem != null) {
            currentItem.iconRes = iconRes;
            menuView.updateMenuItem(currentItem);
        }
    }

    public final void setItemEnabled(boolean enabled) {
        if (currentItem != null) {
            // Enabled state and text color go through MenuView calls instead of MenuItem fields.
            menuView.setItemEnable(currentItem, enabled);
        }
    }

    public final void setItemTextColor(@ColorInt int textColor) {
        if (currentItem != null) {
            menuView.setItemTextColor(currentItem, textColor);
        }
    }

    public final void updateSubItems(int action, List<MenuItem> subItems) {
        if (currentItem != null) {
            currentItem.action = action;
            currentItem.subItems = subItems;
            // Here the inherited updateMenuItem is used, not menuView.updateMenuItem as in the
            // title and icon setters.
            updateMenuItem(currentItem);
        }
    }

    public final void setSubItems(List<MenuItem> subItems) {
        // Equivalent to updateSubItems with ACTION_POPUP.
        updateSubItems(MenuItem.ACTION_POPUP, subItems);
    }
}
