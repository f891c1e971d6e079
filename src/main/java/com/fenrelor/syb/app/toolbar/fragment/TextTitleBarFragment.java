/*
 * Fragment with a TextToolbarMenu title bar. initTitleBar installs a TextTitleBarBackListener on
 * the navigation button before the subclass's configTitleBar runs. The setters pass title,
 * right-button text, icon, enabled state and popup sub-items straight to the toolbar. Menu clicks
 * are ignored unless a subclass overrides onMenuItemClick.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.List;

import unnamed.OnMenuItemClickListener;
import unnamed.TextTitleBarBackListener;
import unnamed.TextToolbarMenu;
import unnamed.MenuItem;

/**
 * 文字型标准标题栏
 */
public abstract class TextTitleBarFragment extends BaseToolbarFragment<TextToolbarMenu> implements OnMenuItemClickListener{

    @Override
    void initTitleBar() {
        // The back listener is set before configTitleBar, so a subclass can replace it there.
        toolbar.setNavigationClickListener(new TextTitleBarBackListener(TextTitleBarFragment.this));
        super.initTitleBar();
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    public void setTitle(CharSequence title) {
        // This and the other setters forward to the toolbar, which exists only after createMyView
        // has run.
        toolbar.setTitle(title);
    }

    @Override
    public void onMenuItemClick(int subMenuItemIndex, MenuItem menuItem, View v) {
        //默认不做监听
    }

    public void setRightButtonText(CharSequence title) {
        toolbar.updateItemTitle(title);
    }

    public void setRightButtonIcon(@DrawableRes int imageRes){
        toolbar.setItemIcon(imageRes);
    }

    protected void setRightButtonEnable(boolean isEnable) {
        toolbar.setItemEnabled(isEnable);
    }

    /**
     * 设置二级菜单项目
     * @param menuItems List
     *
     */
    protected void setMenuPopup(List<MenuItem> menuItems){
        toolbar.setSubItems(menuItems);
    }

    /**
     * 更新二级菜单的显示条目
     * @param titleResId 一级的title的ResId
     * @param menuItems List 二级菜单项目
     *
     */
    protected void setMenuPopup(int titleResId,List<MenuItem> menuItems){
        toolbar.updateSubItems(titleResId, menuItems);
    }

}
