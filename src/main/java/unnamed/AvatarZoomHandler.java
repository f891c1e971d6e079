/*
 * Animates the profile header back to its resting size after a stretch drag ends. Each message 0
 * redraws the header at a scale derived from scrollOffset, shrinks the offset and reposts itself
 * after 20 ms. Once the offset is no longer positive, or the view has left the top, it restores
 * the original size and savedMatrix. isScrolling stays true during the animation, which blocks
 * AvatarTouchListener from starting a new stretch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.myself.MySelfFragment;

public final class AvatarZoomHandler extends Handler {
    final MySelfFragment fragment;

    public AvatarZoomHandler(final MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 0: {
                // Same formula as the drag: offset 100 with headerHeight 400 and scrollThreshold 1
                // gives scale 1.25.
                final float scale = (this.fragment.scrollOffset / this.fragment.scrollThreshold + this.fragment.headerHeight) / this.fragment.headerHeight;
                // Shrink the stretched header step by step until it is back to its normal size
                if (this.fragment.scrollOffset > 0.0f && this.fragment.isScrollAtTop) {
                    this.fragment.isScrolling = true;
                    this.fragment.headerMatrix.set(this.fragment.touchMatrix);
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.fragment.headerImage.getLayoutParams();
                    float maxScale = scale;
                    if (scale > this.fragment.maxScale) {
                        maxScale = this.fragment.maxScale;
                    }
                    layoutParams.width = (int)(this.fragment.screenWidth * maxScale);
                    layoutParams.height = (int)(this.fragment.headerHeight * maxScale);
                    this.fragment.headerImage.setLayoutParams(layoutParams);
                    this.fragment.headerMatrix.postScale(maxScale, maxScale, this.fragment.screenWidth / 2.0f, 0.0f);
                    this.fragment.headerImage.setImageMatrix(this.fragment.headerMatrix);
                    // Dividing by 1.5 and subtracting 1 makes the offset cross zero after a finite
                    // number of steps. From 100 it goes 65.67, 42.78, 27.52, 17.35, 10.56, 6.04,
                    // 3.03, 1.02 and then -0.32, so the header is redrawn nine times about 20 ms
                    // apart before the reset.
                    this.fragment.scrollOffset = (float)(this.fragment.scrollOffset / 1.5 - 1.0);
                    this.fragment.uiHandler.sendEmptyMessageDelayed(0, 20L);
                    break;
                }
                // Reset branch: the offset is cleared so a later release without a new drag starts
                // from zero, then the unscaled layout size and the saved image matrix are
                // restored.
                this.fragment.scrollOffset = 0.0f;
                final RelativeLayout.LayoutParams resetParams = (RelativeLayout.LayoutParams)this.fragment.headerImage.getLayoutParams();
                resetParams.width = (int)this.fragment.screenWidth;
                resetParams.height = (int)this.fragment.headerHeight;
                this.fragment.headerImage.setLayoutParams(resetParams);
                this.fragment.headerMatrix.set(this.fragment.savedMatrix);
                this.fragment.headerImage.setImageMatrix(this.fragment.headerMatrix);
                this.fragment.isScrolling = false;
                break;
            }
        }
        // Message codes other than 0 skip the switch and only reach the base Handler.
        super.handleMessage(message);
    }
}
