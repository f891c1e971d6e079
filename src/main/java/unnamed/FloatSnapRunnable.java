package unnamed;

import android.widget.RelativeLayout;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * Moves a FloatView's root to a fixed margin position, then shows its icon and, after 3000 ms,
 * queues docking to whichever half of the screen the position is on.
 */
public final class FloatSnapRunnable implements Runnable {
    final FloatView floatView;
    final int x;
    final int y;

    public FloatSnapRunnable(FloatView floatView, int targetX, int targetY) {
        this.floatView = floatView;
        this.x = targetX;
        this.y = targetY;
    }

    @Override
    public final void run() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FloatView.getRootView(this.floatView).getLayoutParams();
        params.leftMargin = this.x;
        params.topMargin = this.y;
        // The target X is compared with half the screen width. For example, a 1080 px screen and x
        // = 600 gives 600 > 540, so dockRightTask is queued; x = 540 queues dockLeftTask.
        if (this.x > FloatView.getScreenWidth(this.floatView) / 2) {
            FloatView.getHandler(this.floatView).postDelayed(this.floatView.dockRightTask, 3000);
        } else {
            FloatView.getHandler(this.floatView).postDelayed(this.floatView.dockLeftTask, 3000);
        }
        // The margins above only take effect once the params are set back on the root view.
        FloatView.getRootView(this.floatView).setLayoutParams(params);
        FloatView.showIconOf(this.floatView);
    }
}
