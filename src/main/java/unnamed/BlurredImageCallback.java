/*
 * Receives the finished blur from the expanded panel's blur request and turns it upside down. It
 * then sets the flipped copy as the background of both the overlay view and the panel's background
 * image. Finally it schedules the host content to be hidden shortly afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

final class BlurredImageCallback implements BlurResultCallback {

  final ExpandImageCallback expandImageCallback;

  BlurredImageCallback(ExpandImageCallback expandImageCallback) {
    this.expandImageCallback = expandImageCallback;
  }

  @Override public final void onResult(BitmapDrawable bitmapDrawable) {
    Bitmap srcBitamp = bitmapDrawable.getBitmap();
    Bitmap rotatedBitmap;
    if (srcBitamp == null || srcBitamp.getWidth() == 0 || srcBitamp.getHeight() == 0) {
      rotatedBitmap = null;
    } else {
      Matrix matrix = new Matrix();
      // A 180 degree turn about the origin; createBitmap shifts the result back into place, so a
      // 100x50 source yields a 100x50 upside-down copy.
      matrix.setRotate(180, 0, 0);
      rotatedBitmap = Bitmap.createBitmap(srcBitamp, 0, 0, srcBitamp.getWidth(),
          srcBitamp.getHeight(), matrix, true);
      // Only the rotated copy is used from here on, so the blurred source is released.
      if (!srcBitamp.isRecycled()) srcBitamp.recycle();
    }

    BitmapDrawable drawableVerticalGradientDrawable = new BitmapDrawable(rotatedBitmap);
    GameStyleFl.getOverlayView(expandImageCallback.expandedPanelState.host).setBackgroundDrawable(drawableVerticalGradientDrawable);
    expandImageCallback.expandedPanelState.backgroundImage.setBackgroundDrawable(drawableVerticalGradientDrawable);
    // ExpandDelayHandler hides the host content on any message, so this runs that step 20 ms after
    // the new backgrounds are set.
    expandImageCallback.expandedPanelState.refreshHandler.sendEmptyMessageDelayed(0, 20);
  }
}
