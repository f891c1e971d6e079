/*
 * Gives activities a pluggable title bar: initToolBar builds one through createToolBar, registers
 * the activity as its menu click listener and adds the bar, plus an optional divider, to
 * contentView. Each setContentView overload then calls initTitleBar after the content is set, so
 * subclasses configure the bar held in the shared toolbar field.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.BaseToolbarView;
import unnamed.MenuItem;
import unnamed.OnMenuItemClickListener;

/**
 * 带标题栏的 Activity 基类
 * @param <T> 标题栏类型
 */
public abstract class BaseToolbarActivity<T extends BaseToolbarView> extends BaseActivity implements OnMenuItemClickListener {

    /**
     * Null until initToolBar runs, and stays null when createToolBar returns null.
     */
    T toolbar;

    public BaseToolbarActivity() {
        super();
    }

    @Override
    protected void initToolBar() {
        toolbar = createToolBar();
        if (toolbar != null) {
            toolbar.setMenuItemListener(this);

            // The bar is added before the divider so the divider follows it in contentView.
            contentView.addView(toolbar.getToolbar(), toolbar.getDefaultLayoutParams());

            if (hasTitleBarDivider()) {
                contentView.addView(toolbar.getDivider());
            }
        }
    }

    /**
     * Subclasses return false to leave the divider out.
     */
    protected boolean hasTitleBarDivider() {
        return true;
    }

    @Override
    public void onMenuItemClick(int postion, MenuItem menuItem, View actionView) {
    }

    public void setTitleGravity(int gravity) {
        this.toolbar.setIconRes(gravity);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitleBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initTitleBar();
    }


    /**
     * Falls back to a fresh createToolBar result without storing it in the field.
     */
    protected T getToolbar() {
        return toolbar == null ? createToolBar() : toolbar;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void initTitleBar();

    protected abstract T createToolBar();

    /**
     * Hide and show do nothing when no bar was created; GONE also frees the bar's layout space.
     */
    protected void hideTitleBar() {
        if (toolbar != null) {
            toolbar.getToolbar().setVisibility(View.GONE);
        }
    }

    protected void showTitleBar() {
        if (toolbar != null) {
            toolbar.getToolbar().setVisibility(View.VISIBLE);
        }
    }
}
