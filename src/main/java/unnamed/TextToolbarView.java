/*
 * Toolbar whose content is a full-width, vertically centered TextView with a fixed height. It has
 * a 40 px start inset, a back navigation icon, and one menu item at the end carrying flag 1. After
 * the base constructor has built everything, this constructor styles the TextView and sets the
 * menu item's icon and refreshes it. It then switches to a white background and asks the hosting
 * activity to adjust its top status bar. The toolbar's context is cast to BaseActivity for that
 * call.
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
 * 文本标题栏，默认白色背景
 */
public final class TextToolbarView extends BaseToolbarView {

    /**
     * Its initializer runs after the superclass constructor, so the flag is false when the
     * constructor checks it.
     */
    private boolean initialized = false;

    @Nullable
    protected MenuItem navItem;

    public TextToolbarView(FragmentActivity activity) {
        super(activity);

        if (!initialized) {
            TextView textView = (TextView) contentView;
            // The one-argument setTextAppearance exists only from API 23; older versions need the
            // Context overload.
            if (DeviceUtil.isMarshmallowOrAbove()) {
                textView.setTextAppearance(R.style.base_toolbar_tv_style);
            } else {
                textView.setTextAppearance(getContext(), R.style.base_toolbar_tv_style);
            }
            ((TextView) contentView).setBackgroundResource(R.drawable.base_toolbar_tv_bg);

            if (navItem != null) {
                navItem.iconRes = R.drawable.toolbar_menu_icon;
                removeMenuItem(navItem);
            }

            setBackgroundRes(R.drawable.base_background_white);
            ((BaseActivity) getContext()).compatTopStatusBar(R.color.base_status_bar);

            //初始化完成标志
            initialized = true;
        }
    }

    @Override
    protected final void configureInsets() {
        toolbar.setContentInsetStartWithNavigation(0);
        // Sets a 40 px start inset and a 0 end inset, replacing the base class's zero insets.
        toolbar.setContentInsetsAbsolute(40, 0);
    }

    @Override
    public final ViewGroup.MarginLayoutParams getDefaultLayoutParams() {
        int heightViewPx = getDimenPixelSize(R.dimen.toolbar_default_height);
        int widthViewPx = ViewGroup.LayoutParams.MATCH_PARENT;
        return new ViewGroup.MarginLayoutParams(widthViewPx, heightViewPx);
    }

    @Override
    protected final void initNavigation() {
        setNavigationIconRes(R.drawable.toolbar_nav_back);
    }

    @Override
    protected final Toolbar.LayoutParams toToolbarParams(ViewGroup.LayoutParams layoutParams) {
        return super.toToolbarParams(layoutParams);
    }

    @Override
    protected final void initItems() {
        navItem = MenuItemFactory.createItem("", R.drawable.toolbar_menu_icon);
        navItem.addFlags(1);
        if (navItem != null) {
            addMenuItem(navItem);
        }
    }

    @Override
    protected final View createContentView(Context context) {
        TextView textView = new TextView(context);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        // Height comes from the base_widget_fillet dimension, while the layout params request
        // WRAP_CONTENT.
        textView.setHeight(getDimenPixelSize(R.dimen.base_widget_fillet));
        textView.setCompoundDrawablePadding(getDimenPixelSize(R.dimen.base_widget_sidemargin));
        textView.setPadding(getDimenPixelSize(R.dimen.base_toolbar_padding), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
