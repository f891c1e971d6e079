/*
 * Stretches the profile header image as the user drags down while the scroll view is at its top,
 * then hands the release to the fragment's uiHandler so the header can shrink back. It shares
 * state with the fragment. isScrollAtTop comes from ScrollStateTracker, and isScrolling is set
 * while AvatarZoomHandler animates. isZooming, touchMatrix, lastTouchPoint and scrollOffset carry
 * one drag from its first move to its release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.myself.MySelfFragment;

public final class AvatarTouchListener implements View.OnTouchListener {
    final MySelfFragment fragment;

    public AvatarTouchListener(final MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Action 2 is MotionEvent.ACTION_MOVE and 1 is ACTION_UP; other actions fall out of the
        // switch untouched.
        switch (motionEvent.getAction()) {
            case 2: {
                // Pulling down while scrolled to the top stretches the header image
                if (this.fragment.isScrollAtTop && !this.fragment.isScrolling) {
                    // On the first move of a drag, the current image matrix and touch point are
                    // saved as the baseline, so deltaY is measured from where the stretch began.
                    if (!this.fragment.isZooming) {
                        this.fragment.isZooming = true;
                        this.fragment.touchMatrix.set(this.fragment.headerImage.getImageMatrix());
                        this.fragment.lastTouchPoint.set(motionEvent.getX(), motionEvent.getY());
                    }
                    final float deltaY = motionEvent.getY() - this.fragment.lastTouchPoint.y;
                    this.fragment.headerMatrix.set(this.fragment.touchMatrix);
                    // Scale grows from 1 with drag distance: with headerHeight 400 and
                    // scrollThreshold 2, a 200 px drag gives (100 + 400) / 400 = 1.25.
                    final float scale = (deltaY / this.fragment.scrollThreshold + this.fragment.headerHeight) / this.fragment.headerHeight;
                    // Upward drags leave the header and scrollOffset unchanged.
                    if (deltaY > 0.0f) {
                        this.fragment.scrollOffset = deltaY;
                        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.fragment.headerImage.getLayoutParams();
                        float maxScale = scale;
                        // The scale is capped at the fragment's maxScale, so the header cannot
                        // grow without limit.
                        if (scale > this.fragment.maxScale) {
                            maxScale = this.fragment.maxScale;
                        }
                        layoutParams.width = (int)(this.fragment.screenWidth * maxScale);
                        layoutParams.height = (int)(this.fragment.headerHeight * maxScale);
                        this.fragment.headerImage.setLayoutParams(layoutParams);
                        // Scaling pivots on the centre of the top edge, so the image grows
                        // downward and evenly to both sides.
                        this.fragment.headerMatrix.postScale(maxScale, maxScale, this.fragment.screenWidth / 2.0f, 0.0f);
                        this.fragment.headerImage.setImageMatrix(this.fragment.headerMatrix);
                    }
                    break;
                }
                break;
            }
            case 1: {
                // On release, message 0 starts the shrink-back, beginning from the scrollOffset
                // left by the last move.
                this.fragment.uiHandler.sendEmptyMessage(0);
                this.fragment.isZooming = false;
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view still gets its own touch
        // handling.
        return false;
    }
}
