/*
 * Shows a launch-time coupon dialog whose background image comes from couponActInfo, with a
 * bundled drawable used when no image URL is given. The window fills the whole screen. Close, link
 * and confirm taps go to separate listener objects, each built with this dialog. The static
 * getters return the dialog's coupon callback and its activity info.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;

import unnamed.CouponConfirmCallback;
import unnamed.FirstLaunchCouponConfirmListener;
import unnamed.FirstLaunchCouponCloseListener;
import unnamed.FirstLaunchCouponLinkListener;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.StringUtil;

/**
 * 启动期弹窗。优惠券弹窗
 */

public class FirstLaunchCouponDialog extends BaseDialogFragment{
    public CouponConfirmCallback couponData;
    public CouponActInfo couponActInfo;
    private SimpleDraweeView imageView;
    private View actionView;

    /**
     * Returns the callback field of the given dialog; passing a null dialog throws
     * NullPointerException.
     */
    public static CouponConfirmCallback getConfirmCallback(FirstLaunchCouponDialog dialog) {
        return dialog.couponData;
    }

    /**
     * Returns the coupon activity info of the given dialog, which is null if it was never set.
     */
    public static CouponActInfo getCouponInfo(FirstLaunchCouponDialog dialog) {
        return dialog.couponActInfo;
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
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    /**
     * Has three outcomes. With no info or no view yet, it returns without change. An empty URL
     * sets the local coupon image. Any other URL is loaded through the registered ImageLoader
     * without a placeholder.
     */
    public final void bindImage(){
        if(couponActInfo == null || imageView == null){
            return;
        }
        if(StringUtil.isEmpty(couponActInfo.getImageUrl())){
            imageView.setImageResource(R.drawable.first_launch_coupon_image);
            return;
        }
        ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
        imageLoader.loadIconWithoutPlaceHolder(getActivity(),couponActInfo.getImageUrl(),imageView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Can be cancelled by the back key and by touching outside.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.dialog_first_launch_get_coupon, container, false);
        View closeView = view.findViewById(R.id.image_close_dialog);
        imageView = (SimpleDraweeView) view.findViewById(R.id.image_dialog_bg);

        closeView.setOnClickListener(new FirstLaunchCouponCloseListener(this));
        actionView = view.findViewById(R.id.btn_dialog_coupon_link);
        actionView.setOnClickListener(new FirstLaunchCouponLinkListener(this));
        // The confirm button is reached only through this listener, so no field keeps its view.
        view.findViewById(R.id.btn_dialog_coupon_all).setOnClickListener(new FirstLaunchCouponConfirmListener(this));

        // Runs last so that imageView is already assigned.
        bindImage();
        return view;
    }
}
