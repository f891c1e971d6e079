/*
 * Turns raw touches on the floating view into drags, clicks, edge snaps and toggles. Every event
 * first goes to the gesture detector and refreshes shared position fields on FloatView. The down,
 * move and up branches then read and write those fields in sequence. A press stores its start
 * point. Moves of at least 10 px from that point set the dragging flag and move the view by each
 * event's delta. Release ends a drag by snapping to the nearer edge; otherwise it toggles the
 * snapped state.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.h5g.FloatView;

public final class FloatViewTouchListener implements View.OnTouchListener {
    final FloatView floatView;
    final GestureDetector gestureDetector;

    public FloatViewTouchListener(FloatView floatView, GestureDetector gestureDetector) {
        this.floatView= floatView;
        this.gestureDetector= gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while animating leaves the event unconsumed, and the gesture detector
        // never sees it.
        if (FloatView.isAnimating(floatView)) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        // This is the distance from the press point (dragOffsetX, or getAnimationDuration for Y,
        // both set on down) to the previous event's position in tempX and tempY. It is computed
        // before this event updates them, so it lags one event.
        FloatView.setLastTouchX(floatView, FloatView.getTempX(floatView) - FloatView.getDragOffsetX(floatView));
        FloatView.setLastTouchY(floatView, FloatView.getTempY(floatView) - FloatView.getAnimationDuration(floatView));
        // Despite the name, these hold the current event's raw position on every action, so on
        // release they are the lift point.
        FloatView.setTouchStartX(floatView, (int) event.getRawX());
        FloatView.setTouchStartY(floatView, (int) event.getRawY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press point is stored three ways. touchOffset is used for the release click
                // check, temp is the previous position for deltas, and dragOffsetX with the
                // animation-duration slot is the origin for the drag threshold.
                FloatView.setTouchOffsetX(floatView, (int) event.getRawX());
                FloatView.setTouchOffsetY(floatView, (int) event.getRawY());
                FloatView.setTempX(floatView, (int) event.getRawX());
                FloatView.setTempY(floatView, (int) event.getRawY());
                FloatView.setDragOffsetX(floatView, FloatView.getTempX(floatView));
                FloatView.setAnimationDuration(floatView, FloatView.getTempY(floatView));
                FloatView.showIcon(floatView);
                FloatView.getIconView(floatView).clearAnimation();
                FloatView.clearMessages(floatView);
                return true;
            // A drag release snaps to an edge. A release without a drag flips the snapped flag:
            // going from snapped to unsnapped sends handler code 4, and the other way calls
            // animateToEdge.
            case MotionEvent.ACTION_UP:
                if (FloatView.isDragging(floatView)) {
                    FloatView.setDragging(floatView, false);
                    // The release counts as a click only if the lift point is within the snap
                    // margin of the press point on both axes and a click listener exists.
                    if (Math.abs(FloatView.getTouchStartX(floatView) - FloatView.getTouchOffsetX(floatView)) < FloatView.getSnapMargin(floatView) && Math.abs(FloatView.getTouchStartY(floatView) - FloatView.getTouchOffsetY(floatView)) < FloatView.getSnapMargin(floatView) && FloatView.getClickListener(floatView) != null) {
                        FloatView.getClickListener(floatView).onClick(FloatView.getIconView(floatView));
                    }
                    // Snaps to the nearer side. Past the midline it goes to screen width minus
                    // the icon width, otherwise to 0. For example, with width 1080, x 700
                    // goes right.
                    int targetX = FloatView.getTouchStartX(floatView) > FloatView.getScreenWidth(floatView) / 2 ? FloatView.getScreenWidth(floatView) - FloatView.getIconWidth(floatView) : 0;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FloatView.getContentView(floatView).getLayoutParams();
                    params.leftMargin = targetX;
                    FloatView.getContentView(floatView).setLayoutParams(params);
                    if (!FloatView.isDragging(floatView)) {
                        FloatView.clampToScreen(floatView);
                    }
                } else if (FloatView.isSnapped(floatView)) {
                    FloatView.setSnapped(floatView, false);
                    FloatView.getHandler(floatView).sendEmptyMessage(4);
                } else {
                    FloatView.setSnapped(floatView, true);
                    FloatView.animateToEdge(floatView);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed but ignored while snapped.
                if (!FloatView.isSnapped(floatView)) {
                    // This is the per-event delta since the previous position. It is what
                    // updatePosition receives, while the threshold below uses the total distance
                    // from the press. For example, a press at x 100 followed by moves to 106 and
                    // then 112 gives lastTouchX 6 on the second move, which is not enough. A third
                    // move sees 12, so dragging begins.
                    FloatView.setLastRawX(floatView, ((int) event.getRawX()) - FloatView.getTempX(floatView));
                    FloatView.setLastRawY(floatView, ((int) event.getRawY()) - FloatView.getTempY(floatView));
                    FloatView.setTempX(floatView, (int) event.getRawX());
                    FloatView.setTempY(floatView, (int) event.getRawY());
                    // Once dragging is set, it stays set, so later small moves keep moving the
                    // view until release.
                    if (FloatView.isDragging(floatView) || Math.abs(FloatView.getLastTouchX(floatView)) >= 10 || Math.abs(FloatView.getLastTouchY(floatView)) >= 10) {
                        FloatView.setDragging(floatView, true);
                        FloatView.updatePosition(floatView, FloatView.getLastRawX(floatView), FloatView.getLastRawY(floatView));
                        return true;
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
