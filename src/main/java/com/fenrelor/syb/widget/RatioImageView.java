package com.fenrelor.syb.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.UiUtils;

/**
 * Image view whose height follows its width at the width:height ratio {@link UiUtils#RATIO}.
 */
public class RatioImageView extends SimpleDraweeView {

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAspectRatio(UiUtils.RATIO);
    }
}
