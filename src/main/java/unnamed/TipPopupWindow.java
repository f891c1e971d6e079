/*
 * Non-focusable bubble tooltip: a one-line TextView inside a BubbleLayout, shown as a drop-down
 * just below an anchor view with a scale-in pivoted at the arrow. It hides after three seconds, on
 * a tap or on dismiss, with a scale-out that removes the window only when it finishes. animatorSet
 * is shared by show, animateScale and dismiss, and the hiding flag makes dismiss calls do nothing
 * while a hide is running. Calling show while the bubble is up closes it at once, with no
 * animation, instead of showing it again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.BubbleLayout;

public final class TipPopupWindow extends PopupWindow {
    /**
     * Gap in px between anchor and bubble, 3dp rounded; at density 2.0 that is (int) (6 + 0.5) =
     * 6. Being static, it is rewritten by every constructor and shared by all instances.
     */
    public static int arrowMarginPx;
    private Context context;
    public TextView textView;
    BubbleLayout bubbleLayout;
    /**
     * Current scale animation; each animateScale run replaces it, and show cancels it.
     */
    AnimatorSet animatorSet;
    /**
     * 对应方向
     */
    int gravity;
    /**
     * When true, show applies system UI visibility flags to the content view; the constructor sets
     * it to true.
     */
    private boolean systemUiEnabled;

    /**
     * 是否正在隐藏
     **/
    private boolean hiding;

    /**
     * 固定宽度，0表示WRAP_CONTENT
     */
    private int fixedWidth;

    /**
     * 固定高度，0表示WRAP_CONTENT
     */
    private int fixedHeight;

    /**
     * Extra offsets added to the drop-down position; dismiss resets both to 0, so they apply to
     * one show only.
     */
    public int offsetX;
    private int offsetY;
    /**
     * Posted for 3000 ms by each show and removed by show and dismiss, so a timer left from an
     * earlier show cannot hide a newer bubble.
     */
    private Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            animateScale(false, gravity);
        }
    };

    public TipPopupWindow(Context context) {
        super(context);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        arrowMarginPx = (int) ((3 * dm.density) + 0.5f);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.download_btn_text));
        textView.setTextSize(13);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);

        View contentView = textView;
        bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBackgroundColor(Color.TRANSPARENT);
        bubbleLayout.addView(contentView);
        bubbleLayout.setGravity(Gravity.CENTER);
        ViewGroup.MarginLayoutParams parentParams = new ViewGroup.MarginLayoutParams(-2, -2);
        bubbleLayout.setLayoutParams(parentParams);
        // Starts GONE; the scale-in's start callback makes it visible, so the bubble is not drawn
        // at full size before it scales.
        bubbleLayout.setVisibility(View.GONE);
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(bubbleLayout);

        systemUiEnabled = true;

        getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }

    public final void show(View anchor, float arrowOffset) {

        // Every animateScale run adds a listener to the current set. Removing them here stops an
        // earlier hide listener from calling superDismiss when the next animation ends.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        // Drops any pending auto-hide left from a previous show.
        getContentView().removeCallbacks(autoDismissTask);

        /**
         * Bubble显示在View下方
         */
        gravity = Gravity.BOTTOM;

        // A second show while the bubble is visible acts as a toggle: the window closes at once,
        // with no scale-out, and nothing new is shown.
        if (isShowing()) {
            super.dismiss();
            return;
        }

        // Exact measuring is used only when both fixed sizes are set; if either is 0, the default
        // measure is used.
        if (fixedWidth != 0 && fixedHeight != 0) {
            int checkWidth = View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY);
            int checkHeight = View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY);
            getContentView().measure(checkWidth, checkHeight);
        } else {
            getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        }

        // The arrow offset given here is read back through getArrowOffset to place the animation
        // pivot.
        bubbleLayout.setBubbleParams(0, arrowOffset);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        if (systemUiEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                getContentView().setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From API 19 up, the flags hide the status and navigation bars with sticky
                // immersive behaviour.
                int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                getContentView().setSystemUiVisibility(flag);
            }
        }

        // Shows below the anchor, moved right by offsetX and down by the arrow margin plus
        // offsetY.
        showAsDropDown(anchor, 0 + offsetX, arrowMarginPx + offsetY);

        // animateScale returns early unless the window is showing, so it must come after
        // showAsDropDown.
        animateScale(true, gravity);

        // Cleared after the scale-in is queued, so dismiss can hide this bubble again.
        hiding = false;
        getContentView().postDelayed(autoDismissTask, 3000);
    }

    private void animateScale(final boolean show, final int gravity) {

        // When the window is not up there is nothing to animate; a hide request then does nothing
        // and leaves hiding unchanged.
        if (!isShowing()) {
            return;
        }

        final View bubble = bubbleLayout;
        if (!show) {
            // Set right away, before the posted work runs, so any dismiss in between is ignored.
            hiding = true;
        }

        // A placeholder set lets the null check in the posted run pass; the run replaces it
        // anyway.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }

        // Deferred with post, so the pivot is computed from the bubble's position and size later
        // on the UI thread rather than at call time.
        bubble.post(new Runnable() {
            @Override
            public void run() {

                // Checked again because the window may have been closed directly before the posted
                // run.
                if (!isShowing() || animatorSet == null) {
                    return;
                }
                int pivotX = 0;
                int pivotY = 0;
                // The pivot sits at the arrow; for BOTTOM the bubble hangs below the anchor and
                // scales from its top edge, so a bubble at x 0 with arrow offset 40 pivots at (40,
                // 0).
                switch (gravity) {
                    case Gravity.TOP:
                        pivotX = (int) (bubble.getX() + bubbleLayout.getArrowOffset());
                        pivotY = (int) (bubble.getY() + bubble.getMeasuredHeight());
                        break;
                    case Gravity.BOTTOM:
                        pivotX = (int) (bubble.getX() + bubbleLayout.getArrowOffset());
                        pivotY = (int) (bubble.getY());
                        break;
                    case Gravity.LEFT:
                        pivotX = (int) (bubble.getX() + bubble.getMeasuredWidth());
                        pivotY = (int) (bubble.getY() + bubbleLayout.getArrowOffset());
                        break;
                    case Gravity.RIGHT:
                        pivotX = (int) (bubble.getX());
                        pivotY = (int) (bubble.getY() + bubbleLayout.getArrowOffset());
                        break;
                }
                bubble.setPivotY(pivotY);
                bubble.setPivotX(pivotX);
                // Keyframes 0, 1, 1 for show and 1, 0, 0 for hide: the scale changes over the
                // first 100 ms of the 200 ms and the repeated last value holds it for the rest.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(bubble, "scaleX", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f, show ? 1.0f : 0.0f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(bubble, "scaleY", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f, show ? 1.0f : 0.0f);
                // Listeners are removed before cancel, so cancelling the previous run cannot fire
                // its end callback and close the window.
                animatorSet.removeAllListeners();
                animatorSet.cancel();
                animatorSet = new AnimatorSet();
                animatorSet.play(animatorX).with(animatorY);
                animatorSet.setDuration(200);
                animatorSet.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Visibility changes only at the edges: shown when a scale-in starts, and
                        // set to GONE, with the window removed, when a scale-out ends.
                        if (show) {
                            bubble.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) {
                            bubble.setVisibility(View.GONE);
                            // The window is removed only here, after the scale-out, through
                            // super.dismiss, because this class's dismiss only starts the
                            // animation.
                            superDismiss();
                        }
                    }
                });
                animatorSet.start();
            }
        });
    }

    /**
     * Lets the posted listener reach PopupWindow.dismiss, skipping the overriding dismiss below.
     */
    private void superDismiss() {
        super.dismiss();
    }

    @Override
    public final void dismiss() {
        // Ignored while a hide is running, so repeated taps or the timer cannot restart the
        // scale-out.
        if (hiding) {
            return;
        }
        // Hides through the animation, and the window closes in its end callback; if the window is
        // not showing, animateScale returns at once and this only clears the timer and offsets.
        animateScale(false, gravity);
        getContentView().removeCallbacks(autoDismissTask);
        offsetX = 0;
        offsetY = 0;
    }
}
