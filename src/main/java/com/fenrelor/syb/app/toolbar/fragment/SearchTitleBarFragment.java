/*
 * Gives a fragment a TextToolbarView title bar and installs a SearchTitleBackListener as its
 * navigation handler before configTitleBar runs, so the subclass can still replace it.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.v4.app.FragmentActivity;

import unnamed.SearchTitleBackListener;
import unnamed.TextToolbarView;

/**
 * 标题栏为搜索框的 Fragment
 */
public abstract class SearchTitleBarFragment extends BaseToolbarFragment<TextToolbarView> {

    @Override
    void initTitleBar() {
        toolbar.setNavigationClickListener(new SearchTitleBackListener(SearchTitleBarFragment.this));
        super.initTitleBar();
    }

    @Override
    protected TextToolbarView createToolBar(FragmentActivity activity) {
        return new TextToolbarView(activity);
    }

}
