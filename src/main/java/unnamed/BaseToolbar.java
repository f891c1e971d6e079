/*
 * Builds an inflated toolbar whose constructor runs the setupToolbar, initBackground and initMenu
 * hooks, then centers the view from createContentView. Menu items live in a MenuView made on the
 * first addMenuItem; its clicks return to onMenuItemClick, which prefers a per-item listener over
 * menuListener. A one-pixel divider is made lazily and follows the toolbar's visibility.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.TToolbar;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

/**
 * 自定义Toolbar基类
 *
 */
public abstract class BaseToolbar<T extends View> extends ContextDimen implements OnMenuItemClickListener {
    //region 公共共员属性
    protected final String tag = getClass().getSimpleName();
    /**
     * Inflated with a null parent, so the layout's root layout_ attributes are not applied.
     */
    protected TToolbar toolbar;
    protected View divider;
    /**
     * Null until the first addMenuItem, which the update, refresh, hide and show methods need.
     */
    protected MenuView menuView;
    protected OnMenuItemClickListener menuListener;
    protected SparseArray<View.OnClickListener> menuClickListeners;
    protected T contentView;
    //endregion


    public BaseToolbar(FragmentActivity activity) {
        toolbar = (TToolbar) LayoutInflater.from(activity).inflate(R.layout.layout_title_bar_bottom_menu_popup_item, null);
        toolbar.setId(R.id.title);
        toolbar.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        toolbar.setTitle("");// 禁止设置默认内容
        toolbar.setMinimumHeight(getDimenPixelSize(R.dimen.toolbar_min_height));
        setToolbarBackground(R.color.toolbar_background);

        // These hooks run before contentView exists and before subclass field initializers, which
        // run only after this constructor returns.
        setupToolbar();
        initBackground();
        initMenu();

        // Existing Toolbar.LayoutParams are reused, so CENTER replaces any gravity the subclass
        // set; other or null params become wrap-content ones.
        contentView = createContentView(activity);
        Toolbar.LayoutParams onlyParams = createToolbarParams(contentView.getLayoutParams());
        onlyParams.gravity = Gravity.CENTER;
        toolbar.addView(contentView, onlyParams);
    }

    protected void initMenu() {

    }

    protected Toolbar.LayoutParams createToolbarParams(ViewGroup.LayoutParams contentParams) {
        Toolbar.LayoutParams onlyParams;
        if (contentParams instanceof Toolbar.LayoutParams) {
            onlyParams = (Toolbar.LayoutParams) contentParams;
        } else {
            onlyParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        }
        return onlyParams;
    }

    protected void initBackground() {
    }

    /**
     * Zero insets start the content at the left edge, even beside a navigation icon.
     */
    protected void setupToolbar() {
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    protected abstract T createContentView(Context context);

    @Override
    public final Context getContext() {
        return toolbar.getContext();
    }

    //region 公共方法
    public void setVisible(boolean show) {
        setViewVisible(toolbar, show);
        setViewVisible(divider, show);
    }

    private static void setViewVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The cast holds because contentView was added with Toolbar.LayoutParams; requestLayout
     * applies the new gravity.
     */
    public void setGravity(int gravity) {
        final Toolbar.LayoutParams params = (Toolbar.LayoutParams) contentView.getLayoutParams();
        if (params != null) {
            params.gravity = gravity;
            toolbar.requestLayout();
        }
    }

    /**
     * Also zeroes left, right and bottom padding.
     */
    public final void setTopPadding(int padding) {
        toolbar.setPadding(0, padding, 0, 0);
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    public final void setToolbarBackground(@DrawableRes int resId) {
        toolbar.setBackgroundResource(resId);
    }

    public final void setNavigationIcon(@DrawableRes int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public final void clearNavigationIcon() {
        toolbar.setNavigationIcon(null);
    }

    public final void setNavigationClickListener(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public final void updateMenuItem(MenuItem item) {
        menuView.updateMenuItem(item);
    }

    /**
     * Finds the item's view by an Integer tag equal to its menuId and binds its click listener
     * again.
     */
    public final void refreshMenuItem(MenuItem item) {
        menuView.bindClickListener(item, menuView.findViewWithTag(Integer.valueOf(item.menuId)));
    }

    /**
     * The first call makes the listener map and the MenuView, pinned to the end at full height;
     * every call then adds the item to menuItems and adds its view.
     */
    public final void addMenuItem(MenuItem item) {
        if (menuView == null) {
            if (menuClickListeners == null) {
                menuClickListeners = new SparseArray<>();
            }
            menuView = new MenuView(toolbar.getContext());
            menuView.setMenuItemListener(this);
            final Toolbar.LayoutParams menuParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
            menuParams.gravity = Gravity.END;
            toolbar.addView(menuView, menuParams);
        }

        menuView.menuItems.add(item);
        menuView.addMenuItem(item);
    }

    public final void hideMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            menuView.setItemVisibility(menuItem, View.GONE);
        }
    }

    public final void showMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            menuView.setItemVisibility(menuItem, View.VISIBLE);
        }
    }

    /**
     * A listener registered for item.menuId handles the click alone; menuListener gets it only
     * when none exists, e.g. with no entry for id 3, a click on item 3 goes to menuListener.
     */
    @Override
    public void onMenuItemClick(int id, MenuItem item, View view) {
        boolean dispatched = false;
        if (menuClickListeners != null) {
            View.OnClickListener clickListener = menuClickListeners.get(item.menuId);
            if (clickListener != null) {
                dispatched = true;
                clickListener.onClick(view);
            }
        }

        if (!dispatched && menuListener != null) {
            menuListener.onMenuItemClick(id, item, view);
        }
    }

    public final void setMenuItemListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }


    /**
     * Made once, one pixel tall and full width; the caller adds it to a layout, and showDivider
     * and setVisible reach it only after this call.
     */
    public final View getDivider() {
        if (divider == null) {
            divider = new View(toolbar.getContext());
            divider.setBackgroundResource(R.color.menu_text_disabled);
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return divider;
    }

    public final void showDivider() {
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * TitleToolbar overrides this to use the toolbar's minimum height.
     */
    public ViewGroup.MarginLayoutParams createMenuMarginParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
