/*
 * Toolbar whose content is an empty RelativeLayout, exposed as container, with a back navigation
 * icon and one default menu item at the right. setRightIcon and clearItem change that item's icon
 * and refresh it through the menu view.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;

/**
 * 以RelativeLayout为内容视图的标题。
 *
 */
public final class RelativeToolbarView extends BaseToolbarView {
    public RelativeLayout container;
    /**
     * Has no initializer, so the value set by initItems during the superclass constructor is kept.
     */
    private MenuItem menuItem;

    public RelativeToolbarView(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected final void initItems() {
        menuItem = MenuItemFactory.createDefaultItem();
        addMenuItem(menuItem);
    }

    @Override
    protected final void initNavigation() {
        //设置展示图标
        setNavigationIconRes(R.drawable.toolbar_nav_back);
    }

    @Override
    protected final View createContentView(Context context) {
        container = new RelativeLayout(getContext());

        //wrap_content
        int heightViewPx = getDimenPixelSize(R.dimen.toolbar_default_height);
        int widthViewPx = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.CENTER;

        // Because these are Toolbar.LayoutParams, the base constructor reuses them and only sets
        // gravity to CENTER.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(widthViewPx, heightViewPx);

        container.setGravity(gravity);
        container.setLayoutParams(params);

        return container;
    }

    /**
     * The toolbar shows no title text.
     */
    public final void hideTitle() {
        toolbar.setTitle("");
    }

    /**
     * Shows iconRes as the item at the right end.
     */
    public final void setRightIcon(int iconRes) {
        // Skipped if MenuItemFactory returned no item.
        if (menuItem != null) {
            menuItem.iconRes = iconRes;
            menuView.updateMenuItem(menuItem);
        }
    }

    public final void clearItem() {
        if (menuItem != null) {
            menuItem.iconRes = 0;
            menuView.updateMenuItem(menuItem);
        }
    }

}
