/*
 * Shows a full-screen dialog to confirm a coupon package, with a close button and a confirm
 * button. Each button gets a separate listener built with this dialog. The callback is held in
 * couponPackage, and the static getter returns it for a given dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

import unnamed.GetCouponPkgCallback;
import unnamed.GetCouponPkgCloseListener;
import unnamed.GetCouponPkgConfirmListener;

/**
 * 领券确认对话框
 */

public class GetCouponPkgDialog extends BaseDialogFragment {
    public GetCouponPkgCallback couponPackage;

    /**
     * Reads the field of the passed dialog; it stays null until something assigns it.
     */
    public static GetCouponPkgCallback getConfirmCallback(GetCouponPkgDialog dialog) {
        return dialog.couponPackage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FirstLaunchDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions come from the display; for example, a 720×1280 screen gives a
            // 720×1280 window.
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The back key and touches outside the dialog both cancel it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_get_coupon_pkg, container, false);
        view.findViewById(R.id.image_close_dialog).setOnClickListener(new GetCouponPkgCloseListener(this));
        view.findViewById(R.id.btn_get_coupon_pkg).setOnClickListener(new GetCouponPkgConfirmListener(this));
        return view;
    }
}
