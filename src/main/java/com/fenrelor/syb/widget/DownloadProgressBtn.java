/*
 * A compound download button that shows one of three faces chosen by an integer state: a plain
 * download button for state 3, a rounded label for states 1 and 4, and a progress bar with text
 * for every other state. setState hides every child view and then shows the set for the new state.
 * setProgress and the first layout pass both feed updateProgress, which sizes the fill view from
 * the view's current width. Click listeners are stored rather than attached, and static accessors
 * expose them and the state to other code. Skin changes go through a SkinHelper.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.DownloadProgressBtnClickListener;
import unnamed.OnDownloadClickListener;
import unnamed.ResourceUtil;
import unnamed.SkinHelper;
import unnamed.Skinnable;

/**
 * The other constructors pass 3 as the initial state, so a view inflated from XML starts by
 * showing the download button.
 */
public class DownloadProgressBtn extends RelativeLayout implements Skinnable {

    private int state;
    private boolean laidOut;
    private int progress;
    private View progressFill;
    private View progressBg;
    private TextView progressText;
    private Button downloadButton;
    private RoundTextView detailText;
    private OnClickListener clickListener;
    private OnDownloadClickListener progressBtnClickListener;
    private int style;
    private SkinHelper skinHelper;

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundResource) {
        super.setBackgroundResource(backgroundResource);
        // skinHelper is only assigned near the end of the four-argument constructor, so this
        // guards calls made before then.
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(backgroundResource);
        }
    }

    /**
     * Style 1 and every other value differ only in the background drawable; the text color and
     * label are set the same way on both paths.
     */
    public void setDownloadBtnStyle(int style, String btnText) {
        this.style = style;

        if (this.style == 1) {
            downloadButton.setBackgroundResource(R.drawable.download_btn_bg_style_1);
            downloadButton.setTextColor(getResources().getColor(R.color.download_btn_text));
            downloadButton.setText(btnText);
        } else {
            downloadButton.setBackgroundResource(R.drawable.download_btn_bg_default);
            downloadButton.setTextColor(getResources().getColor(R.color.download_btn_text));
            downloadButton.setText(btnText);
        }
    }

    public void setDownloadBtnText(String btnText) {
        downloadButton.setText(btnText);
    }

    /**
     * The text color resource is reused as the background of the label's delegate, while the given
     * color tints both the button and the progress fill.
     */
    public void setDownloadBtnDetailStyle(int color, String btnText) {
        this.style = 1;

        downloadButton.setBackgroundColor(color);
        int textcolor = getResources().getColor(R.color.download_btn_text);
        downloadButton.setTextColor(textcolor);
        downloadButton.setText(btnText);
        detailText.delegate.setBackgroundColor(textcolor);
        progressFill.setBackgroundColor(color);
    }

    public DownloadProgressBtn(Context context) {
        this(context, null);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 3);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs, int defStyleAttr, int init_state) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.widget_download_progress_btn, this);

        // The download button is looked up inside the container, but the other children are looked
        // up from this view.
        View layout = findViewById(R.id.container_layout);
        downloadButton = (Button) layout.findViewById(R.id.download_btn);
        detailText = (RoundTextView) findViewById(R.id.open_btn);
        progressText = (TextView) findViewById(R.id.progress_text);
        progressFill = findViewById(R.id.progress_view);
        progressBg = findViewById(R.id.progress_background_view);

        // setState runs only after every child is looked up, because it changes the visibility of
        // all of them.
        setState(init_state);

        // Clicks land on the inner container rather than on this view, so setOnClickListener below
        // only stores its listener.
        layout.setOnClickListener(new DownloadProgressBtnClickListener(this));
        skinHelper = new SkinHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
    }

    public void setState(int newState) {
        // A layout pass is requested only on a real state change, but the visibility reset below
        // runs on every call.
        if (state != newState) {
            requestLayout();
        }
        this.state = newState;

        //status button
        downloadButton.setVisibility(View.GONE);
        detailText.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        progressFill.setVisibility(View.GONE);
        progressBg.setVisibility(View.GONE);
        detailText.setTextColor(ResourceUtil.getColor(R.color.download_btn_text));
        // States 0 and 2 (and any unknown value) fall through to the progress views.
        if (state == 3) {
            downloadButton.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            detailText.setVisibility(View.VISIBLE);
            detailText.setTextColor(ResourceUtil.getColor(R.color.button_text_light));
            detailText.setText("安装");
        } else if (state == 4) {
            detailText.setVisibility(View.VISIBLE);
            detailText.setTextColor(ResourceUtil.getColor(R.color.button_text_light));
            detailText.setText("打开");
        } else {
            progressText.setVisibility(View.VISIBLE);
            progressFill.setVisibility(View.VISIBLE);
            progressBg.setVisibility(View.VISIBLE);
            updateProgress();
        }
    }

    public void setProgress(int progress) {
        // Progress is ignored outside states 0 and 2. Values above 100 are clamped, but negative
        // values are kept as they are.
        if (state == 0 || state == 2) {
            this.progress = progress > 100 ? 100 : progress;
            updateProgress();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
        // getWidth() is 0 until the first layout, so a bar sized earlier has width 0; this
        // one-time pass resizes it with the real width.
        if (!laidOut) {
            updateProgress();
            laidOut = true;
        }
    }

    private void updateProgress() {
        String progressTextCache = progress + "%";
        // State 0 shows the percentage; any other state shown here shows the fixed label instead.
        if (state == 0) {
            progressTextCache = progress + "%";
        } else {
            progressTextCache = "继续";
        }

        progressText.setText(progressTextCache);
        // Example: a width of 300 px at density 2 gives minWidth 6. Progress 1 gives 3 px, which
        // is raised to 6. Progress 99 gives 297, leaving 3 px, so it is cut to 294. Progress 0 and
        // 100 stay at 0 and 300.
        double progressBarWidth = getWidth() * (progress / 100.0);
        float density = getResources().getDisplayMetrics().density;
        final float minWidth = 3.0f * density;
        // Keep a visible sliver at both ends unless the bar is empty or full
        if (progressBarWidth < minWidth && progressBarWidth != 0) {
            progressBarWidth = minWidth;
        } else if (getWidth() - progressBarWidth < minWidth && progressBarWidth != getWidth()) {
            progressBarWidth = getWidth() - minWidth;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
        layoutParams.width = (int) progressBarWidth;
        progressFill.setLayoutParams(layoutParams);
        requestLayout();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener clickListener) {
        // The listener is stored and never passed to super, so it is reached only through
        // getClickListener.
        this.clickListener = clickListener;
    }

    public void setOnProgressBtnClickListener(OnDownloadClickListener progressBtnClickListener) {
        this.progressBtnClickListener = progressBtnClickListener;
    }

    public static View.OnClickListener getClickListener(DownloadProgressBtn progressBtn) {
        return progressBtn.clickListener;
    }

    public static OnDownloadClickListener getProgressBtnClickListener(DownloadProgressBtn progressBtn) {
        return progressBtn.progressBtnClickListener;
    }

    public static int getState(DownloadProgressBtn progressBtn) {
        return progressBtn.state;
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
