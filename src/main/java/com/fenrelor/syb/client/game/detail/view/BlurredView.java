package com.fenrelor.syb.client.game.detail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Header picture of the game detail page that fades from the sharp picture to a blurred copy of
 * it. The blurred copy lies over the sharp one; setBlurredLevel sets how much of it shows.
 */
public class BlurredView extends FrameLayout {

    /** 模糊图的缩小倍数，越大越模糊 */
    private static final int DOWN_SCALE = 8;

    private final ImageView originImg;
    private final ImageView blurredImg;

    public BlurredView(Context context) {
        this(context, null);
    }

    public BlurredView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originImg = new ImageView(context);
        originImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurredImg = new ImageView(context);
        blurredImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(originImg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(blurredImg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBlurredLevel(0);
    }

    /**
     * Shows bitmap and builds its blurred copy: the picture is shrunk with filtering and drawn
     * scaled up again, which smooths out its detail.
     */
    public void setBlurredImg(Bitmap bitmap) {
        originImg.setImageBitmap(bitmap);
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            blurredImg.setImageBitmap(null);
            return;
        }
        int width = Math.max(1, bitmap.getWidth() / DOWN_SCALE);
        int height = Math.max(1, bitmap.getHeight() / DOWN_SCALE);
        blurredImg.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    /**
     * @param level 0 shows the sharp picture, 100 only the blurred one; values outside are
     *              clamped.
     */
    public void setBlurredLevel(int level) {
        if (level < 0) {
            level = 0;
        } else if (level > 100) {
            level = 100;
        }
        blurredImg.setAlpha(level / 100f);
    }
}
