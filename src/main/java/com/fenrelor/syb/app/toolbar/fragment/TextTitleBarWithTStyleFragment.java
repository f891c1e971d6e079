/*
 * Supplies an abstract title-bar fragment whose toolbar is always created as an EmptyToolbarMenu
 * for the given activity.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.v4.app.FragmentActivity;

import unnamed.EmptyToolbarMenu;
import unnamed.TextToolbarMenu;

public abstract class TextTitleBarWithTStyleFragment extends TextTitleBarFragment {

    @Override protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new EmptyToolbarMenu(activity);
    }
}
