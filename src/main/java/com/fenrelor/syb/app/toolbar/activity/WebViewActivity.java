/*
 * Gives web pages a ShareToolbarMenu bar whose navigation icon uses a WebViewBackListener, then
 * lets configTitleBar set up the rest.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.ShareToolbarMenu;
import unnamed.WebViewBackListener;

public abstract class WebViewActivity extends BaseToolbarActivity<ShareToolbarMenu> {

    @Override
    void initTitleBar() {
        toolbar.setNavigationClickListener(new WebViewBackListener(this));
        configTitleBar(toolbar);
    }

    public abstract void configTitleBar(ShareToolbarMenu toolbar);

    @Override
    protected ShareToolbarMenu createToolBar() {
        return new ShareToolbarMenu(this);
    }
}
