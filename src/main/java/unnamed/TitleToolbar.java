/*
 * Toolbar with a styled TextView title, a 40-pixel start inset, a dark back icon and one type-1
 * menu item with the menu icon. BaseToolbar's constructor calls the overridden hooks and
 * createContentView first; this constructor's body then styles the title, the menu icon, the
 * toolbar background and the activity's status bar.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;

/**
 * 以TextView作为标题内容的Toolbar
 */
public final class TitleToolbar extends BaseToolbar {

    //region 属性
    @Nullable
    protected MenuItem menuItem;
    //endregion

    //region 构造器
    @Override
    protected final View createContentView(Context context) {
        TextView titleView = new TextView(context);
        final Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        titleView.setHeight(getDimenPixelSize(R.dimen.title_view_height));
        titleView.setCompoundDrawablePadding(getDimenPixelSize(R.dimen.title_drawable_padding));
        titleView.setPadding(getDimenPixelSize(R.dimen.title_padding_left), 0, 0, 0);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        return titleView;
    }

    /**
     * Its initializer runs after super returns, so it is false when the constructor body checks
     * it.
     */
    private boolean initialized = false;

    public TitleToolbar(FragmentActivity activity) {
        super(activity);
        if (!initialized) {
            TextView titleView = (TextView) contentView;
            // API 23 added setTextAppearance(int); older versions need the Context overload.
            if (DeviceUtil.isMarshmallowOrAbove()) {
                titleView.setTextAppearance(R.style.TitleToolbarTextAppearance);
            } else {
                titleView.setTextAppearance(getContext(), R.style.TitleToolbarTextAppearance);
            }
            titleView.setBackgroundResource(R.drawable.title_toolbar_title_bg);
            // Set by initMenu during the super constructor; with no field initializer, that value
            // survives.
            if (menuItem != null) {
                menuItem.iconRes = R.drawable.toolbar_menu_icon;
                updateMenuItem(menuItem);
            }
            setToolbarBackground(R.drawable.title_toolbar_bg);
            ((BaseActivity) getContext()).compatTopStatusBar(R.color.title_toolbar_status_bar);
            initialized = true;
        }
    }

    @Override
    protected final void setupToolbar() {
        toolbar.setContentInsetStartWithNavigation(0);
        // Start inset of 40 pixels, unlike the base class's zero.
        toolbar.setContentInsetsAbsolute(40, 0);
    }
    //endregion

    @Override
    public final ViewGroup.MarginLayoutParams createMenuMarginParams() {
        // Fixed to the toolbar's minimum height instead of the base wrap-content height.
        int toolbarHeight = getDimenPixelSize(R.dimen.toolbar_min_height);
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight);
    }

    @Override
    protected final void initBackground() {
        this.setNavigationIcon(R.drawable.toolbar_nav_back_dark);
    }

    @Override
    protected final Toolbar.LayoutParams createToolbarParams(ViewGroup.LayoutParams contentParams) {
        return super.createToolbarParams(contentParams);
    }

    @Override
    protected final void initMenu() {
        // Created with the menu icon and type 1; the constructor body later sets the same icon
        // again and refreshes it.
        MenuItem item = MenuItemFactory.createItem("", R.drawable.toolbar_menu_icon);
        item.setType(1);
        menuItem = item;
        if (menuItem != null) {
            addMenuItem(menuItem);
        }
    }
}
