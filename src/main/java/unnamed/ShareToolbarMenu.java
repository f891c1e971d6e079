/*
 * Toolbar with a text title, a back navigation icon, a hidden red dot view and a single three-dot
 * item that holds a popup list of actions. The three-dot item is created lazily by ensureMoreItem,
 * which both setVisible and setMenuActions call, so it is added to the toolbar at most once.
 * setMenuActions turns action ids into MenuItems and installs them as the three-dot item's sub
 * items.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * toolbar menu with a three-dot item holding the menu actions
 */
public final class ShareToolbarMenu extends BaseToolbarView implements ToolbarActions {

    /**
     * Red dot view added to the toolbar in initNavigation; it starts hidden.
     */
    private ImageView dotView;

    public ShareToolbarMenu(FragmentActivity ac) {
        super(ac);
    }

    @Override
    protected final View createContentView(Context context) {
        // setTextAppearance(int) exists only from API 23, so older devices use the Context
        // overload.
        TextView contentView = new TextView(getContext());
        if (DeviceUtil.isMarshmallowOrAbove()) {
            contentView.setTextAppearance(R.style.TextAppearance_Toolbar_Title);
        } else {
            contentView.setTextAppearance(getContext(), R.style.TextAppearance_Toolbar_Title);
        }
        // The title spans the full toolbar height and centers its text vertically.
        int contentHeight = getDimenPixelSize(R.dimen.toolbar_height);
        Toolbar.LayoutParams contentParams =
                new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, contentHeight);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setLayoutParams(contentParams);
        return contentView;
    }

    /**
     * No items are added up front; the three-dot item appears only once setVisible(true) or
     * setMenuActions asks for it.
     */
    @Override protected final void initItems() {
    }

    /**
     * Null until ensureMoreItem first runs.
     */
    private MenuItem moreItem;

    private void ensureMoreItem() {
        if (moreItem == null) {
            // The default item is an image item (FLAG_A) whose icon is swapped for the three-dot
            // drawable.
            moreItem = MenuItemFactory.createDefaultItem();
            moreItem.iconRes = R.drawable.toolbar_three_dot;
            addMenuItem(moreItem);
        }
    }

    @Override protected final void initNavigation() {
        setNavigationIconRes(R.drawable.icon_jiantoushang_dafan);

        dotView = new ImageView(getContext());
        int contentHeight = getDimenPixelSize(R.dimen.toolbar_height);
        Toolbar.LayoutParams contentParams =
                new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, contentHeight);
        dotView.setImageResource(R.drawable.red_dot);
        dotView.setVisibility(View.GONE);
        // 12 dp of right padding, converted to pixels for the current display density.
        int padding = UiUtils.dpToPx(getContext(), 12);
        dotView.setPadding(0, 0, padding, 0);
        dotView.setLayoutParams(contentParams);
        toolbar.addView(dotView, contentParams);
    }

    /**
     * Hides or shows the whole toolbar and its divider, while setVisible only affects the
     * three-dot item.
     */
    @Override public final void setVisible2(boolean visible) {
        setViewVisible(toolbar, visible);
        setViewVisible(divider, visible);
    }

    private static void setViewVisible(View view, boolean visible) {
        // Null views are skipped.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public final void setTitle(String title) {
        // contentView is the TextView built by createContentView.
        TextView text = (TextView) contentView;
        text.setText(title);
    }

    @Override public final void setVisible(boolean visible) {
        if (visible) {
            ensureMoreItem();
            showMenuItem(moreItem);
        } else {
            // Hiding before the item exists does nothing, so no item is created just to hide it.
            if (moreItem != null) hideMenuItem(moreItem);
        }

    }

    /**
     * initialize menu actions.
     *
     * @param actions integer list of action ids; unknown ids add a null entry.
     */
    public final void setMenuActions(List<Integer> actions) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem item;
        // Each id yields one entry in the same order, so [3, 1] lists the id 3 item before the id
        // 1 item.
        for (int action : actions) {
            item = null;
            switch (action) {
                case 1:
                    item = new MenuItem(1, "\u8f6c\u53d1", R.drawable.toolbar_forward);
                    // Every known entry gets FLAG_C, which makes a list popup show its icon left
                    // of the title.
                    item.addFlags(MenuItem.FLAG_C);
                    break;
                case 2:
                    item = new MenuItem(2, "\u590d\u5236\u94fe\u63a5", R.drawable.toolbar_copy);
                    item.addFlags(MenuItem.FLAG_C);
                    break;
                case 3:
                    item = new MenuItem(3, "\u5237\u65b0", R.drawable.toolbar_refresh);
                    item.addFlags(MenuItem.FLAG_C);
                    break;
                case 4:
                    item = new MenuItem(4, "\u5728\u6d4f\u89c8\u5668\u6253\u5f00", R.drawable.toolbar_browser);
                    item.addFlags(MenuItem.FLAG_C);
                    break;
                case 5:
                    item = new MenuItem(5, "\u5207\u6362Web", R.drawable.toolbar_very_5);
                    item.addFlags(MenuItem.FLAG_C);
                    break;
                // Id 100 has an empty title and reuses the browser icon.
                case 100:
                    item = new MenuItem(100, "", R.drawable.toolbar_browser);
                    item.addFlags(MenuItem.FLAG_C);
                    break;
                default:
                    break;
            }
            menuItems.add(item);
        }
        ensureMoreItem();
        // The three-dot item is marked with ACTION_POPUP and given the new list, then pushed to
        // the menu through updateMenuItem.
        moreItem.action = MenuItem.ACTION_POPUP;
        moreItem.subItems = menuItems;
        updateMenuItem(moreItem);
    }

    @Override public final void onRetry() {
        showDivider();
    }

    @Override public final void setIconRes(int iconRes) {
        super.setIconRes(iconRes);
    }
}
