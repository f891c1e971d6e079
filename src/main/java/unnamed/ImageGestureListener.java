/*
 * Turns gestures on a SubsamplingScaleImageView into view actions. A qualifying fling starts an
 * ImageAnimationBuilder pan, a confirmed single tap becomes performClick, and a double tap takes
 * one of two paths chosen by j(view). Gestures that fail the checks fall back to the base
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
  final SubsamplingScaleImageView view;
  final Context context;

  public ImageGestureListener(SubsamplingScaleImageView view, Context context) {
    this.view = view;
    this.context = context;
  }

  @Override public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // A fling counts only if both events exist, it travelled more than 50 px on either axis and
    // either velocity exceeds 500. In addition, d, e and f must pass and g(view) must be false.
    if (SubsamplingScaleImageView.d(view) && SubsamplingScaleImageView.e(view) && SubsamplingScaleImageView.f(view) != null && e1 != null && e2 != null && (Math.abs(e1.getX() - e2.getX()) > 50 || Math.abs(e1.getY() - e2.getY()) > 50) && (Math.abs(velocityX) > 500 || Math.abs(velocityY) > 500) && !SubsamplingScaleImageView.g(view)) {
      // The end point is f(view) moved by a quarter of the velocity. For example, f(view).x -200,
      // velocityX 800, width 1000 and h(view) 2 give sCenterXEnd (500 - 0) / 2 = 250.
      PointF vTranslateEnd = new PointF(SubsamplingScaleImageView.f(view).x + (velocityX * 0.25f), SubsamplingScaleImageView.f(view).y + (velocityY * 0.25f));
      float sCenterXEnd = ((view.getWidth() / 2) - vTranslateEnd.x) / SubsamplingScaleImageView.h(view);
      float sCenterYEnd = ((view.getHeight() / 2) - vTranslateEnd.y) / SubsamplingScaleImageView.h(view);
      ImageAnimationBuilder builder = new ImageAnimationBuilder(view, new PointF(sCenterXEnd, sCenterYEnd), (byte) 0);
      // Easing 1 must be in c(); otherwise the fling throws instead of animating.
      if (!SubsamplingScaleImageView.c().contains(1)) {
        throw new IllegalArgumentException("Unknown easing type: 1");
      }
      builder.easing = 1;
      // The centre point is already computed here, so start() uses it as given.
      builder.convertCenter = false;
      ImageAnimationBuilder.setEasingType(builder, 3).start();
      return true;
    }
    return super.onFling(e1, e2, velocityX, velocityY);
  }

  @Override public final boolean onSingleTapConfirmed(MotionEvent e) {
    view.performClick();
    return true;
  }

  @Override public final boolean onDoubleTap(MotionEvent e) {
    if (SubsamplingScaleImageView.i(view) && SubsamplingScaleImageView.e(view) && SubsamplingScaleImageView.f(view) != null) {
      SubsamplingScaleImageView.a(view, context);
      // When j(view) is true, a series of state updates seeded from the tap point runs and false
      // is returned. Otherwise the tap point is passed to a(view, ...) and the tap counts as
      // handled.
      if (SubsamplingScaleImageView.j(view)) {
        SubsamplingScaleImageView.a(view, new PointF(e.getX(), e.getY()));
        SubsamplingScaleImageView.b(view, new PointF(SubsamplingScaleImageView.f(view).x, SubsamplingScaleImageView.f(view).y));
        SubsamplingScaleImageView.a(view, SubsamplingScaleImageView.h(view));
        SubsamplingScaleImageView.k(view);
        SubsamplingScaleImageView.l(view);
        SubsamplingScaleImageView.m(view);
        SubsamplingScaleImageView.c(view, view.a(SubsamplingScaleImageView.n(view)));
        SubsamplingScaleImageView.d(view, new PointF(e.getX(), e.getY()));
        SubsamplingScaleImageView.e(view, new PointF(SubsamplingScaleImageView.o(view).x, SubsamplingScaleImageView.o(view).y));
        SubsamplingScaleImageView.p(view);
        return false;
      } else {
        SubsamplingScaleImageView.a(view, view.a(new PointF(e.getX(), e.getY())), new PointF(e.getX(), e.getY()));
        return true;
      }
    }
    return super.onDoubleTapEvent(e);
  }
}
