/*
 * Runs the floating view's UI changes on the looper it is given, selected by the message's what
 * code. Code 0 plays the show animation on the icon and code 1 plays the hide animation. Both
 * attach the view's show or hide listener, which toggles the animating flag. Code 3 restores the
 * default icon image. Code 4 hides whichever side views are visible, moves the content view and
 * shows the icon. Every other code, including 2, is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewHandler extends Handler {
    final FloatView floatView;

    public FloatViewHandler(FloatView floatView, Looper looper) {
        super(looper);
        this.floatView= floatView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A fresh Animation is loaded on every message and stored on the view, so the
                // listener is attached to the object that is actually running.
                FloatView.setEnterAnimation(floatView, AnimationUtils.loadAnimation(FloatView.getViewContext(floatView), R.anim.float_view_show));
                // Fill-after keeps the icon at the animation's end state instead of snapping back
                // when it finishes.
                FloatView.getEnterAnimation(floatView).setFillAfter(true);
                FloatView.getIconView(floatView).startAnimation(FloatView.getEnterAnimation(floatView));
                FloatView.getEnterAnimation(floatView).setAnimationListener(FloatView.getShowListener(floatView));
                break;
            case 1:
                FloatView.setExitAnimation(floatView, AnimationUtils.loadAnimation(FloatView.getViewContext(floatView), R.anim.float_view_hide));
                FloatView.getExitAnimation(floatView).setFillAfter(true);
                FloatView.getIconView(floatView).startAnimation(FloatView.getExitAnimation(floatView));
                FloatView.getExitAnimation(floatView).setAnimationListener(FloatView.getHideListener(floatView));
                break;
            // FloatViewIconResetTask sends this code.
            case 3:
                FloatView.getIconView(floatView).setImageResource(R.drawable.float_view_icon);
                break;
            // FloatViewTouchListener sends this code on a tap release while the view is snapped.
            case 4:
                if (FloatView.getLeftView(floatView).getVisibility() == View.VISIBLE) {
                    FloatView.getLeftView(floatView).setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FloatView.getContentView(floatView).getLayoutParams();
                    // The left margin becomes the screen width minus the value stored under
                    // getAnimationDuration. The touch listener writes the raw Y of the last press
                    // into that value.
                    params.leftMargin = FloatView.getScreenWidth(floatView) - FloatView.getAnimationDuration(floatView);
                    FloatView.getContentView(floatView).setLayoutParams(params);
                }
                // The right view is only hidden, and no margin is changed, unlike the left-view
                // case above.
                if (FloatView.getRightView(floatView).getVisibility() == View.VISIBLE) {
                    FloatView.getRightView(floatView).setVisibility(View.GONE);
                }
                FloatView.showIcon(floatView);
                break;
            default:
                break;
        }
    }
}
