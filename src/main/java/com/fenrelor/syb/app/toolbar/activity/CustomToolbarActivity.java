/*
 * Lets subclasses lay out a RelativeToolbarView freely: createToolBar supplies the bar and
 * initTitleBar passes it to configToolbar.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.RelativeToolbarView;

/**
 * 如果Toolbar没有统一的布局格式，那么用这个类
 */

public abstract class CustomToolbarActivity extends BaseToolbarActivity<RelativeToolbarView> {
    @Override
    void initTitleBar() {
        configToolbar(getToolbar());
    }

    @Override
    protected RelativeToolbarView createToolBar() {
        return new RelativeToolbarView(this);
    }


    protected abstract void configToolbar(RelativeToolbarView toolbar);
}
