/*
 * Shows a full-screen, cancelable dialog that pages through images with a ViewPager. The caller
 * sets the public position field before the view is created, since onViewCreated reads it once to
 * choose the first page. The pager adapter and the click listener are both built from this dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrelor.syb.R;

import java.util.List;

import unnamed.BigImageCloseListener;
import unnamed.BigImagePagerAdapter;

/**
 * 图片大图查看
 */
public class BigImageBrowserDialog extends BaseDialogFragment {

    private View rootView;

    private ViewPager viewPager;

    public List<String> imageUrls;

    /**
     * Index of the first page shown. It is read only in onViewCreated, so changing it later does
     * not move the pager.
     */
    public int position;

    public BigImagePagerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the Dialog, or the theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BigImageBrowserDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This relies on onCreateDialog having already run, which holds when the fragment is shown
        // as a dialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        rootView = inflater.inflate(R.layout.dialog_check_box_alert_comfirm, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewPager = (ViewPager) rootView.findViewById(R.id.id_vp_dialog_image_browser);
        adapter = new BigImagePagerAdapter(this);
        viewPager.setAdapter(adapter);
        // This must come after setAdapter, because the pager can only move to an index its adapter
        // provides.
        viewPager.setCurrentItem(position);
        viewPager.setOnClickListener(new BigImageCloseListener(this));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 启动全屏特效
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // This hides the status bar for this window only. The null check guards against a
            // dialog that has no window.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return dialog;
    }
}
