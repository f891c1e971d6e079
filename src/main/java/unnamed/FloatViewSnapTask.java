/*
 * Moves the floating view's content to a stored target position, queues a hide for three seconds
 * later and shows the icon. The side that is hidden depends on which half of the screen the target
 * is in.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewSnapTask implements Runnable {
    final FloatView floatView;
    final int targetX;
    final int targetY;

    public FloatViewSnapTask(FloatView floatView, int targetX, int targetY) {
        this.floatView= floatView;
        this.targetX= targetX;
        this.targetY= targetY;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FloatView.getContentView(this.floatView).getLayoutParams();
        params.leftMargin = this.targetX;
        params.topMargin = this.targetY;
        // A target past the midline schedules the right-side hide, otherwise the left-side one.
        // For example, with width 1080 the midline is 540, so x 600 hides right and x 540 hides
        // left.
        if (this.targetX > FloatView.getScreenWidth(this.floatView) / 2) {
            FloatView.getHandler(this.floatView).postDelayed(this.floatView.hideRightRunnable, 3000);
        } else {
            FloatView.getHandler(this.floatView).postDelayed(this.floatView.hideLeftRunnable, 3000);
        }
        // The new margins take effect only when the params are set again here, after the delayed
        // hide is already queued.
        FloatView.getContentView(this.floatView).setLayoutParams(params);
        FloatView.showIcon(this.floatView);
    }
}
