/*
 * Finds a view's rectangle in an ancestor's coordinates. It walks up from the child, summing each
 * view's hit-rect left and top, until it reaches the ancestor or the window's decor view. Width
 * and height come from the child's measured size. attach only stores the activity and returns the
 * single instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public final class ViewRectHelper
{
  private static ViewRectHelper instance = new ViewRectHelper();
  private static Activity activity;

  private ViewRectHelper() {}

  public static ViewRectHelper attach(Activity activity)
  {
    ViewRectHelper.activity = activity;
    return instance;
  }

  public static Rect getViewRect(View parent, View child)
  {
    if ((child == null) || (parent == null)) {
      throw new IllegalArgumentException("parent and child can not be null .");
    }

    Context context = child.getContext();
    View decorView = null;
    if ((context instanceof Activity)) {
      decorView = ((Activity)context).getWindow().getDecorView();
    }
    Rect mRealRect = new Rect();
    Rect tmpRect = new Rect();

    if (child == parent) {
      child.getHitRect(mRealRect);
    } else {
      for (View tmp = child; (tmp != decorView) && (tmp != parent); tmp = ((View)tmp.getParent())) {
        tmp.getHitRect(tmpRect);
        // Offsets of views with this class name are left out of the sum.
        if (!tmp.getClass().getSimpleName().equals("NoSaveStateFrameLayout"))
        {
          // A child at left 10 inside a container at left 20 of the ancestor gives a left of 30.
          mRealRect.left += tmpRect.left;
          mRealRect.top += tmpRect.top;
        }
      }
      mRealRect.right = (mRealRect.left + child.getMeasuredWidth());
      mRealRect.bottom = (mRealRect.top + child.getMeasuredHeight());
    }
    return mRealRect;
  }
}
