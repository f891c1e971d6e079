/*
 * Same text title bar screen, but createToolBar supplies an EmptyToolbarMenu as the bar.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.EmptyToolbarMenu;
import unnamed.TextToolbarMenu;

public abstract class TextTitleBarWithTStyleActivity extends TextTitleBarActivity {

    @Override
    protected TextToolbarMenu createToolBar() {
        return new EmptyToolbarMenu(this);
    }
}
