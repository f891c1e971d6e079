/*
 * Drives a TextToolbarMenu bar: initTitleBar installs a TextTitleBackListener on the navigation
 * icon and hands the bar to configTitleBar, and the remaining methods forward title, right button,
 * popup menu, background and icon changes to that bar.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import java.util.List;

import unnamed.MenuItem;
import unnamed.TextTitleBackListener;
import unnamed.TextToolbarMenu;

public abstract class TextTitleBarActivity extends BaseToolbarActivity<TextToolbarMenu> {
    @Override
    void initTitleBar() {
        // Uses the toolbar field directly, so initToolBar must already have set it.
        setNavIconOnClickListener(new TextTitleBackListener(this));
        configTitleBar(toolbar);
    }

    /**
     * 添加工具栏的item
     *
     * @param toolbar toolbar
     */
    protected abstract void configTitleBar(TextToolbarMenu toolbar);

    @Override
    protected TextToolbarMenu createToolBar() {
        return new TextToolbarMenu(this);
    }

    /**
     * Like every setter here, this needs toolbar to be non-null, so it belongs after initToolBar.
     */
    public void setNavIconOnClickListener(View.OnClickListener onClickListener) {
        this.toolbar.setNavigationClickListener(onClickListener);
    }

    public void setRightButtonText(CharSequence text) {
        this.toolbar.updateItemTitle(text);
    }

    public void setRightButtonIcon(@DrawableRes int drawableRes) {
        this.toolbar.setItemIcon(drawableRes);
    }

    protected void setRightButtonEnable(boolean enable) {
        this.toolbar.setItemEnabled(enable);
    }

    protected void setMenuPopup(List<MenuItem> items) {
        toolbar.setSubItems(items);
    }

    protected void setMenuPopup(int currentIndex, List<MenuItem> items) {
        toolbar.updateSubItems(currentIndex, items);
    }

    public void setToolbarBackgroundResource(@DrawableRes int resId) {
        this.toolbar.setBackgroundRes(resId);
    }

    public void setNavIcon(@DrawableRes int navIconRes) {
        this.toolbar.setNavigationIconRes(navIconRes);
    }

    @Override
    public void onMenuItemClick(int postion, MenuItem menuItem, View actionView) {

    }

    /**
     * Overrides Activity.setTitle so titles go to the bar; the resource overload resolves the text
     * and routes through here.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.toolbar.setTitle(title);
    }

    @Override
    public void setTitle(@StringRes int title) {
        setTitle(getText(title));
    }

}
