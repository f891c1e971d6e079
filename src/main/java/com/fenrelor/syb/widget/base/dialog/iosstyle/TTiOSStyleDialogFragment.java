/*
 * Shows subclass-supplied content as a title-less dialog pinned to the bottom of the screen. The
 * subclass builds the content in createContentView, and onStart then sizes the window to the full
 * screen width and the content's height.
 */
package com.fenrelor.syb.widget.base.dialog.iosstyle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrelor.syb.widget.dialog.BaseDialogFragment;

/**
 * iOS 风格的底部弹框：内容由子类提供，贴在屏幕底部并占满屏幕宽度。
 */
public abstract class TTiOSStyleDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero keeps the default theme, so this call only drops the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /**
     * The sheet's content.
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // onStart runs after the dialog and its window exist, so the window can be placed
            // here. Super runs first and applies the touch-outside rule from BaseDialogFragment.
            window.setGravity(Gravity.BOTTOM);
            // MATCH_PARENT width spans the screen, and WRAP_CONTENT height lets the sheet grow
            // only as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
