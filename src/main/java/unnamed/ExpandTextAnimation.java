/*
 * Animates a view's height between two values over the duration taken from e(view). On each frame
 * it resizes the target and keeps view.a's maximum height in step.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ms.square.android.expandabletextview.ExpandableTextView;

public final class ExpandTextAnimation extends Animation {
  final ExpandableTextView view;
  private final View target;
  private final int startHeight;
  private final int endHeight;

  public ExpandTextAnimation(ExpandableTextView view, View target, int startHeight, int endHeight) {
    this.view = view;
    this.target = target;
    this.startHeight = startHeight;
    this.endHeight = endHeight;
    setDuration(ExpandableTextView.e(view));
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    // The height moves linearly: startHeight 100, endHeight 300 and interpolatedTime 0.5 give 200.
    final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);

    // view.a is capped at f(view) below the new height.
    view.a.setMaxHeight(newHeight - ExpandableTextView.f(view));

    // This step is skipped when a(view) is exactly 1. Otherwise the value passed moves from
    // a(view) at the start to 1 at the end; for example, 0.7 becomes 0.85 halfway through.
    if (Float.compare(ExpandableTextView.a(view), 1.0f) != 0) {
      ExpandableTextView.a(view.a, ExpandableTextView.a(view) + (1f - ExpandableTextView.a(view)) * interpolatedTime);
    }

    target.getLayoutParams().height = newHeight;
    target.requestLayout();
  }

  @Override
  public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
  }

  /**
   * Reports to the animation framework that this animation changes the view's bounds.
   */
  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
