/*
 * Toolbar whose content is a RelativeLayout that callers fill through contentLayout, with a dark
 * back icon and one placeholder menu item whose icon resetMenuItem clears.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import com.fenrelor.syb.R;

/**
 * 通用自定义布局模板封装,内部封装了放置View的布局容器,布局实现时要加到该布局容器上
 */
public final class CustomLayoutToolbar extends BaseToolbar {
    //region 公有属性
    public RelativeLayout contentLayout;
    //endregion


    //region 私有属性
    private MenuItem menuItem;
    //endregion


    //region 构造器
    @Override
    protected final View createContentView(Context context) {
        // Runs inside the BaseToolbar constructor, so contentLayout is set before this class's
        // constructor body; these Toolbar.LayoutParams are reused there and given CENTER gravity.
        contentLayout = new RelativeLayout(getContext());
        int toolbarHeight = getDimenPixelSize(R.dimen.toolbar_min_height);
        final Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, toolbarHeight);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setLayoutParams(params);
        return contentLayout;
    }

    public CustomLayoutToolbar(FragmentActivity activity) {
        super(activity);
    }
    //endregion


    @Override
    protected final void initBackground() {
        this.setNavigationIcon(R.drawable.toolbar_nav_back_dark);
    }

    @Override
    protected final void initMenu() {
        // menuItem has no field initializer, so the value set here during the super constructor is
        // kept.
        menuItem = MenuItemFactory.createItem("", 0);
        addMenuItem(menuItem);
    }

    public final void resetMenuItem() {
        if (menuItem != null) {
            menuItem.iconRes = 0;
            // updateMenuItem refreshes the shown item after its icon is zeroed.
            menuView.updateMenuItem(menuItem);
        }
    }
}
