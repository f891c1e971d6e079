/*
 * Collects the settings for one animated move or zoom of a SubsamplingScaleImageView. Callers
 * create a builder, adjust the package fields or call setEasingType, and then call start().
 * start() passes a new ImageAnimationState to a(view, state), copies the settings into the fields
 * of u(view) and asks the view to redraw. The defaults are 500 for duration, 2 for easing and 1
 * for easingType, with interruptible and convertCenter both true.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Log;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class ImageAnimationBuilder {

  final SubsamplingScaleImageView view;
  private final float scale;
  private final PointF targetPoint;
  private final PointF focusPoint;
  private ImageAnimationListener listener;
  public long duration;
  int easing;
  private int easingType;
  public boolean interruptible;
  boolean convertCenter;

  /**
   * The trailing byte is ignored; each public constructor only forwards to a private one.
   */
  public ImageAnimationBuilder(SubsamplingScaleImageView view, float scale, PointF targetPoint, byte ignored) {
    this(view, scale, targetPoint);
  }

  public ImageAnimationBuilder(SubsamplingScaleImageView view, float scale, PointF targetPoint, PointF focusPoint, byte ignored) {
    this(view, scale, targetPoint, focusPoint);
  }

  ImageAnimationBuilder(SubsamplingScaleImageView view, PointF targetPoint, byte ignored) {
    this(view, targetPoint);
  }

  /**
   * When no scale is given, the scale is taken from h(view).
   */
  private ImageAnimationBuilder(SubsamplingScaleImageView view, PointF targetPoint) {
    this.view = view;
    this.duration = 500;
    this.easing = 2;
    this.easingType = 1;
    this.interruptible = true;
    this.convertCenter = true;
    this.scale = SubsamplingScaleImageView.h(view);
    this.targetPoint = targetPoint;
    this.focusPoint = null;
  }

  private ImageAnimationBuilder(SubsamplingScaleImageView view, float scale, PointF targetPoint) {
    this.view = view;
    this.duration = 500;
    this.easing = 2;
    this.easingType = 1;
    this.interruptible = true;
    this.convertCenter = true;
    this.scale = scale;
    this.targetPoint = targetPoint;
    this.focusPoint = null;
  }

  private ImageAnimationBuilder(SubsamplingScaleImageView view, float scale, PointF targetPoint, PointF focusPoint) {
    this.view = view;
    this.duration = 500;
    this.easing = 2;
    this.easingType = 1;
    this.interruptible = true;
    this.convertCenter = true;
    this.scale = scale;
    this.targetPoint = targetPoint;
    this.focusPoint = focusPoint;
  }

  /**
   * Any Exception raised while u(view) is read here is logged as a warning, and the new animation
   * still starts.
   */
  public final void start() {
    if (SubsamplingScaleImageView.u(view) != null && SubsamplingScaleImageView.u(view).listener != null) {
      try {
        SubsamplingScaleImageView.u(view);
      } catch (Exception e) {
        Log.w(SubsamplingScaleImageView.b(), "Error thrown by animation listener", e);
      }
    }

    // vPadding holds the x coordinate of the centre of the padded area. For example, width 1000,
    // paddingLeft 20 and paddingRight 40 give 20 + 940 / 2 = 490. hPadding holds the matching y
    // coordinate.
    int vPadding = view.getPaddingLeft() + (view.getWidth() - view.getPaddingRight() - view.getPaddingLeft()) / 2;
    int hPadding = view.getPaddingTop() + (view.getHeight() - view.getPaddingBottom() - view.getPaddingTop()) / 2;
    // The requested scale passes through b(view, scale), and that result is used everywhere below.
    float scaleFinal = SubsamplingScaleImageView.b(view, scale);
    // With convertCenter false, the target point is used as given. The fling path sets it to false
    // because it computes its centre point itself.
    PointF targetSCenter = this.convertCenter ? SubsamplingScaleImageView.a(view, targetPoint.x, targetPoint.y, scaleFinal, new PointF()) : targetPoint;

    SubsamplingScaleImageView.a(view, new ImageAnimationState((byte) 0));
    SubsamplingScaleImageView.u(view).startScale = SubsamplingScaleImageView.h(view);
    SubsamplingScaleImageView.u(view).endScale = scaleFinal;
    SubsamplingScaleImageView.u(view).startTime = System.currentTimeMillis();
    SubsamplingScaleImageView.u(view).currentCenter = targetSCenter;
    SubsamplingScaleImageView.u(view).sourceCenter = view.a();
    SubsamplingScaleImageView.u(view).targetCenter = targetSCenter;
    SubsamplingScaleImageView.u(view).viewFocus = view.b(targetSCenter);
    SubsamplingScaleImageView.u(view).sourceFocus = new PointF((float) vPadding, (float) hPadding);
    SubsamplingScaleImageView.u(view).duration = duration;
    SubsamplingScaleImageView.u(view).interruptible = interruptible;
    SubsamplingScaleImageView.u(view).easing = easing;
    // The origin field receives easingType.
    SubsamplingScaleImageView.u(view).origin = easingType;
    SubsamplingScaleImageView.u(view).startTime = System.currentTimeMillis();
    SubsamplingScaleImageView.u(view).listener = listener;
    // With a focus point, the end translation is the focus minus scaleFinal times sourceCenter;
    // for example, focus.x 300, scaleFinal 2 and sourceCenter.x 100 give 100. After a(view,
    // satTarget), sourceFocus is shifted by however much that call moved satTarget.center. If the
    // call moved nothing, sourceFocus equals the focus point.
    if (focusPoint != null) {
      float vTranslateXEnd = focusPoint.x - (scaleFinal * SubsamplingScaleImageView.u(view).sourceCenter.x);
      float vTranslateYEnd = focusPoint.y - (scaleFinal * SubsamplingScaleImageView.u(view).sourceCenter.y);
      ScaleOffset satTarget = new ScaleOffset(scaleFinal, new PointF(vTranslateXEnd, vTranslateYEnd), (byte) 0);
      SubsamplingScaleImageView.a(view, satTarget);
      SubsamplingScaleImageView.u(view).sourceFocus = new PointF(this.focusPoint.x + (satTarget.center.x - vTranslateXEnd), this.focusPoint.y + (satTarget.center.y - vTranslateYEnd));
    }
    view.invalidate();
  }

  /**
   * The method is static and returns the builder, so it can be chained before start().
   */
  public static ImageAnimationBuilder setEasingType(ImageAnimationBuilder builder, int easingType) {
    builder.easingType = easingType;
    return builder;
  }
}
