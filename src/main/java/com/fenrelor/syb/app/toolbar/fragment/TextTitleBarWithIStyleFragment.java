/*
 * Keeps the text title bar behaviour but builds a DefaultToolbarView, which the return type
 * requires to be a TextToolbarMenu.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.v4.app.FragmentActivity;

import unnamed.DefaultToolbarView;
import unnamed.TextToolbarMenu;

public abstract class TextTitleBarWithIStyleFragment extends TextTitleBarFragment{

    @Override
    public TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new DefaultToolbarView(activity);
    }

}
