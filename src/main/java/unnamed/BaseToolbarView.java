/*
 * Builds an inflated TToolbar with a subclass-supplied content view centered inside it, an
 * optional divider and a lazily created menu at its end. The constructor runs in a fixed order: it
 * inflates and configures the toolbar, applies the theme background, calls configureInsets,
 * initNavigation and initItems, then calls createContentView. These hooks run inside the
 * superclass constructor, before subclass field initializers. A subclass field with an explicit
 * initializer is therefore overwritten after they return. Menu clicks go to a per-id listener in
 * menuClickListeners when one exists, otherwise to menuListener.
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
 * 基础标题菜单视图，显示返回一个TToolbar的View
 * <p/>
 * toolbar 的颜色和显隐请使用 {@link Toolbar#setBackgroundResource(int)} 和 {@link Toolbar#setVisibility(int)}
 *
 */
public abstract class BaseToolbarView<T extends View> extends ContextDimen implements OnMenuItemClickListener {
    /**
     * Simple name of the runtime subclass, not of BaseToolbarView.
     */
    protected final String className = getClass().getSimpleName();

    /**
     * Assigned first in the constructor; getContext() reads its context, so nothing calling
     * getContext() may run before it.
     */
    protected TToolbar toolbar;
    /**
     * Null until getDivider() creates it; setVisible2 and showDivider skip it while null.
     */
    protected View divider;
    protected T contentView;

    /**
     * Created by the first addMenuItem call; removeMenuItem, updateMenuItem, hideMenuItem and
     * showMenuItem dereference it, so they need that call first.
     */
    protected MenuView menuView;

    protected OnMenuItemClickListener menuListener;
    /**
     * Keyed by menuId; entries here take precedence over menuListener in onMenuItemClick.
     */
    protected SparseArray<View.OnClickListener> menuClickListeners;

    public BaseToolbarView(FragmentActivity activity) {
        toolbar = (TToolbar) LayoutInflater.from(activity).inflate(R.layout.layout_toolbar, null);
        toolbar.setId(R.id.base_toolbar_id);
        toolbar.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        toolbar.setTitle("");
        toolbar.setMinimumHeight(getDimenPixelSize(R.dimen.toolbar_default_height));

        setBackgroundRes(R.color.base_app_theme_color);
        // Subclasses may override configureInsets; TextToolbarView uses a 40 px start inset
        // instead of 0.
        configureInsets();

        initNavigation();
        initItems();

        // Runs after initItems, so a menu view created there is added to the toolbar before the
        // content view.
        contentView = createContentView(activity);
        // If the content view already has Toolbar.LayoutParams, that same object is reused with
        // gravity set to CENTER; otherwise its size becomes WRAP_CONTENT in both directions.
        Toolbar.LayoutParams layoutParams = toToolbarParams(contentView.getLayoutParams());
        layoutParams.gravity = Gravity.CENTER;
        toolbar.addView(contentView, layoutParams);
    }

    protected void configureInsets() {
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    /**
     * 显示/隐藏Toolbar和分割线
     */
    public void setVisible2(boolean visible) {
        // Uses GONE, so a hidden toolbar takes no layout space.
        setViewVisible(toolbar, visible);
        setViewVisible(divider, visible);
    }

    private static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setTopPadding(int paddingTop) {
        // Replaces all four paddings, so left, right and bottom become 0.
        toolbar.setPadding(0, paddingTop, 0, 0);
    }

    public final View getDivider() {
        if (divider == null) {
            divider = new View(toolbar.getContext());
            divider.setBackgroundResource(R.color.base_background_gray);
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
     * TextToolbarView overrides this with a fixed toolbar height instead of WRAP_CONTENT.
     */
    public ViewGroup.MarginLayoutParams getDefaultLayoutParams() {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return marginLayoutParams;
    }

    protected abstract T createContentView(Context context);

    protected void initNavigation() {
    }

    protected void initItems() {
    }

    /**
     * Keeps existing Toolbar.LayoutParams as the same object; any other type, or null, yields new
     * WRAP_CONTENT by WRAP_CONTENT params.
     */
    protected Toolbar.LayoutParams toToolbarParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof Toolbar.LayoutParams) {
            return (Toolbar.LayoutParams) layoutParams;
        }
        return new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final Context getContext() {
        return toolbar.getContext();
    }

    /**
     * 重设内容视图的位置
     */
    public void setIconRes(int gravity) {
        // After the constructor, contentView was added with Toolbar.LayoutParams, so the cast
        // holds; requestLayout applies the new gravity.
        Object layoutParams = contentView.getLayoutParams();
        if (layoutParams != null) {
            ((Toolbar.LayoutParams) layoutParams).gravity = gravity;
            toolbar.requestLayout();
        }
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    public final void setBackgroundRes(@DrawableRes int resId) {
        toolbar.setBackgroundResource(resId);
    }

    public final void setNavigationIconRes(@DrawableRes int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public final void clearNavigationIcon() {
        toolbar.setNavigationIcon(null);
    }

    public final void setNavigationClickListener(View.OnClickListener onClickListener) {
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    public final void removeMenuItem(MenuItem item) {
        menuView.updateMenuItem(item);
    }

    public final void updateMenuItem(MenuItem item) {
        // Finds the item's view by its menuId tag and rebinds its click handling.
        View view = menuView.findViewWithTag(item.menuId);
        menuView.bindClickListener(item, view);
    }

    /**
     * 添加右上角菜单项
     */
    public final void addMenuItem(MenuItem item) {
        // The first call lazily creates the listener map and the menu view, placing the menu at
        // the toolbar's end at full height.
        if (menuView == null) {
            if (menuClickListeners == null) {
                menuClickListeners = new SparseArray<>();
            }
            menuView = new MenuView(toolbar.getContext());
            menuView.setMenuItemListener(this);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.END;
            // add in the right.
            toolbar.addView(menuView, layoutParams);
        }
        menuView.menuItems.add(item);
        menuView.addMenuItem(item);
    }

    /**
     * 隐藏右上角图标
     */
    public final void hideMenuItem(MenuItem item) {
        // A null item is ignored, but menuView must already exist.
        if (item != null) {
            menuView.setItemVisibility(item, View.GONE);
        }
    }

    /**
     * 显示右上角图标
     */
    public final void showMenuItem(MenuItem item) {
        if (item != null) {
            menuView.setItemVisibility(item, View.VISIBLE);
        }
    }

    /**
     * 右上角图标点击事件
     */
    @Override
    public void onMenuItemClick(int position, MenuItem menuItem, View view) {
        // Example: with a listener stored under menuId 5, a click on item 5 calls only that
        // listener and menuListener is skipped.
        if (menuClickListeners != null && menuClickListeners.get(menuItem.menuId) != null) {
            menuClickListeners.get(menuItem.menuId).onClick(view);
        } else if (menuListener != null) {
            menuListener.onMenuItemClick(position, menuItem, view);
        }
    }

    /**
     * 菜单点击事件统一拦截
     */
    public final void setMenuItemListener(OnMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

}
