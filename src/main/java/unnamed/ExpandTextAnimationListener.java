/*
 * Brackets the expand animation. At the start it calls a(view.a, a(view)); at the end it clears
 * the animation from the view and runs b(view).
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

public final class ExpandTextAnimationListener implements Animation.AnimationListener {
  final ExpandableTextView view;

  public ExpandTextAnimationListener(ExpandableTextView view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    ExpandableTextView.a(view.a, ExpandableTextView.a(view));
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    view.clearAnimation();
    ExpandableTextView.b(view);
    // d(view) runs only when c(view) returns a non-null value.
    if (ExpandableTextView.c(view) != null) {
      ExpandableTextView.c(view);
      TextView textView = view.a;
      ExpandableTextView.d(view);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
