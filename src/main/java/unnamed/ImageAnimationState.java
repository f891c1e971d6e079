/*
 * Holds the parameters of one animation. Its defaults match those of ImageAnimationBuilder, and
 * startTime is stamped when the object is created.
 */
package unnamed;

import android.graphics.PointF;

public final class ImageAnimationState {

  public float startScale;
  public float endScale;
  public PointF sourceCenter;
  public PointF targetCenter;
  public PointF currentCenter;
  public PointF viewFocus;
  public PointF sourceFocus;
  public long duration = 500;
  public boolean interruptible = true;
  public int easing = 2;
  int origin = 1;
  public long startTime = System.currentTimeMillis();
  ImageAnimationListener listener;

  private ImageAnimationState() {
  }

  /**
   * This is the package constructor, and its byte argument is ignored.
   */
  ImageAnimationState(byte ignored) {
    this();
  }
}
