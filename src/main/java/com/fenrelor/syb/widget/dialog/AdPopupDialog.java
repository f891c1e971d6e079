/*
 * Shows one downloaded ad picture in a dialog, with a close mark over its top end corner. The
 * caller sets splashInfo, calls prepare to decode the picture file into a bitmap, and then shows
 * the dialog. onCreateView puts that bitmap into the image. Only splashInfo is saved with the
 * instance state, so a recreated dialog decodes the file again in onCreate. A tap on the picture
 * reports the ad by its ID, opens its hyperlink in a web view and closes the dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.model.SplashInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.AdPopupDialogCallback;
import unnamed.GameDataService;
import unnamed.ManagerRegistry;
import unnamed.UiUtils;

/**
 * 首页广告弹窗：显示已下载到本地的广告图，点图片打开广告链接，右上角关闭。
 * The views are built in code.
 */
public class AdPopupDialog extends BaseDialogFragment {
    /**
     * Must be set before prepare runs, because prepare reads its file path. It is the only state
     * put into the saved bundle.
     */
    public SplashInfo splashInfo;
    public DialogInterface.OnDismissListener dismissListener;
    private Bitmap picture;

    /**
     * Decodes the downloaded picture of {@link #splashInfo}; call before show.
     */
    public void prepare() {
        // decodeFile returns null when the file is missing or can't be decoded, and the image then
        // stays empty. The bitmap itself is never saved, which is why a recreated dialog calls
        // this again.
        picture = BitmapFactory.decodeFile(splashInfo.getFileSavePath());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // A recreated dialog takes its ad back from the saved state and decodes its picture again.
        if (savedInstanceState != null) {
            splashInfo = (SplashInfo) savedInstanceState.getSerializable("splash_info");
            prepare();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("splash_info", splashInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ImageView image = new ImageView(inflater.getContext());
        image.setAdjustViewBounds(true);
        // The bitmap is read when the view is built, so prepare must have run before then.
        image.setImageBitmap(picture);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported with this ad's ID and the link is opened while the dialog
                // is still up. dismiss comes last.
                ManagerRegistry.findManager(GameDataService.class)
                        .updateAdState(splashInfo.getID(), new AdPopupDialogCallback(AdPopupDialog.this, AdPopupDialog.this));
                NavigationUtil.getInstance().toWebView(getActivity(), splashInfo.getHyperlink());
                dismiss();
            }
        });
        root.addView(image);

        TextView close = new TextView(inflater.getContext());
        close.setText("×");
        close.setTextSize(24);
        close.setTextColor(Color.WHITE);
        // The close mark gets horizontal padding only, scaled from 8 by the screen density.
        int padding = UiUtils.densityScale(inflater.getContext(), 8.0F);
        close.setPadding(padding, 0, padding, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // In a FrameLayout the close mark is drawn over the image, pinned by its gravity to the
        // top end corner.
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog closed because its activity went away (a rotation, say) tells no one: the new
        // activity runs its own popup chain.
        if (dismissListener != null && getActivity() != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
