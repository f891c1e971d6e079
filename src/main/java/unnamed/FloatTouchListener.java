/*
 * Runs the touch handling for a FloatView's icon. It feeds every event to the gesture detector and
 * then tracks press, move and release through shared FloatView fields. DOWN records the start,
 * MOVE drags the view after a 10 px threshold, and UP handles click detection, edge placement and
 * snapping. A tap with no movement switches a separate dragging mode, and moves are ignored while
 * that mode is on.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatTouchListener implements View.OnTouchListener {
    final FloatView floatView;
    final GestureDetector detector;

    public FloatTouchListener(FloatView floatView, GestureDetector detector) {
        this.floatView = floatView;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = 0;
        // Returning false while an animation runs leaves the event unconsumed, so taps are not
        // seen during animations.
        if (FloatView.isAnimating(this.floatView)) {
            return false;
        }
        this.detector.onTouchEvent(event);
        // Offsets use pressX/pressY from the previous event. On DOWN, dragOffsetX and
        // minFlingDistance take the press X and Y, so these offsets are the total travel from the
        // press point.
        FloatView.setOffsetX(this.floatView, FloatView.getPressX(this.floatView) - FloatView.getDragOffsetX(this.floatView));
        FloatView.setOffsetY(this.floatView, FloatView.getPressY(this.floatView) - FloatView.getMinFlingDistance(this.floatView));
        // touchDownX/Y are overwritten on every event, so on UP they hold the release coordinates.
        FloatView.setTouchDownX(this.floatView, (int) event.getRawX());
        FloatView.setTouchDownY(this.floatView, (int) event.getRawY());
        switch (event.getAction()) {
            // ACTION_DOWN stores the press point in several fields, shows the icon, stops its
            // animation and cancels the pending auto-hide.
            case 0:
                FloatView.setLastTouchX(this.floatView, (int) event.getRawX());
                FloatView.setLastTouchY(this.floatView, (int) event.getRawY());
                FloatView.setPressX(this.floatView, (int) event.getRawX());
                FloatView.setPressY(this.floatView, (int) event.getRawY());
                FloatView.setDragOffsetX(this.floatView, FloatView.getPressX(this.floatView));
                FloatView.setMinFlingDistance(this.floatView, FloatView.getPressY(this.floatView));
                FloatView.showIconOf(this.floatView);
                FloatView.getIconView(this.floatView).clearAnimation();
                FloatView.cancelAutoHide(this.floatView);
                break;
            // On ACTION_UP, if there was no drag movement, the dragging mode is toggled. The first
            // tap sets it and shows the dock handle; the next tap clears it and sends handler
            // message 4.
            case 1:
                if (!FloatView.isMoving(this.floatView)) {
                    if (!FloatView.isDragging(this.floatView)) {
                        FloatView.setDragging(this.floatView, true);
                        FloatView.showDockHandle(this.floatView);
                        break;
                    } else {
                        FloatView.setDragging(this.floatView, false);
                        FloatView.getHandler(this.floatView).sendEmptyMessage(4);
                        break;
                    }
                }
                // The release point (touchDown) is compared with the DOWN point (lastTouch); both
                // axes must be within dockMargin to count as a click.
                FloatView.setMoving(this.floatView, false);
                // a release close to the press point counts as a click
                if (Math.abs(FloatView.getTouchDownX(this.floatView) - FloatView.getLastTouchX(this.floatView)) < FloatView.getDockMargin(this.floatView) && Math.abs(FloatView.getTouchDownY(this.floatView) - FloatView.getLastTouchY(this.floatView)) < FloatView.getDockMargin(this.floatView)) {
                    if (FloatView.getUserClickListener(this.floatView) != null) {
                        FloatView.getUserClickListener(this.floatView).onClick(FloatView.getIconView(this.floatView));
                    }
                }
                // In portrait the icon is pinned to an edge. For example, with width 1080, icon
                // 120 and release x = 700 > 540, leftMargin becomes 960; otherwise it stays 0.
                if (FloatView.isPortrait(this.floatView)) {
                    if (FloatView.getTouchDownX(this.floatView) > FloatView.getScreenWidth(this.floatView) / 2) {
                        i = FloatView.getScreenWidth(this.floatView) - FloatView.getIconWidth(this.floatView);
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FloatView.getRootView(this.floatView).getLayoutParams();
                    params.leftMargin = i;
                    FloatView.getRootView(this.floatView).setLayoutParams(params);
                }
                // The moving flag was cleared above, so snapToEdge runs here unless that flag is
                // set again.
                if (!FloatView.isMoving(this.floatView)) {
                    FloatView.snapToEdge(this.floatView);
                    break;
                }
                break;
            // ACTION_MOVE applies only outside dragging mode. dragStart holds the delta since the
            // last event, and pressX/Y then move forward to the current point.
            case 2:
                if (!FloatView.isDragging(this.floatView)) {
                    FloatView.setDragStartX(this.floatView, ((int) event.getRawX()) - FloatView.getPressX(this.floatView));
                    FloatView.setDragStartY(this.floatView, ((int) event.getRawY()) - FloatView.getPressY(this.floatView));
                    FloatView.setPressX(this.floatView, (int) event.getRawX());
                    FloatView.setPressY(this.floatView, (int) event.getRawY());
                    // Movement begins once the offset reaches 10 px on an axis. For example, from
                    // a press at x = 100, a previous point of 105 gives 5 and no move, while 112
                    // gives 12 and the view moves. After that, every move follows.
                    if (FloatView.isMoving(this.floatView) || Math.abs(FloatView.getOffsetX(this.floatView)) >= 10 || Math.abs(FloatView.getOffsetY(this.floatView)) >= 10) {
                        FloatView.setMoving(this.floatView, true);
                        FloatView.updateViewPositionOf(this.floatView, FloatView.getDragStartX(this.floatView), FloatView.getDragStartY(this.floatView));
                        break;
                    }
                }
                break;
        }
        // Every event reaching this point is consumed.
        return true;
    }
}
