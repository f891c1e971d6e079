/*
 * Click handler for the guide overlay. It takes the overlay off screen, undoes the wrapper layout
 * that GuideHighlighter.show may have added, and then runs the owner's callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class GuideClickListener
  implements View.OnClickListener
{
  final GuideHighlighter owner;

  GuideClickListener(GuideHighlighter guideHighlighter)
  {
    this.owner = guideHighlighter;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.owner.highlightView != null)
    {
      ViewGroup highlightParent = (ViewGroup)this.owner.highlightView.getParent();

      // a wrapper layout added in show() is removed again and the content view restored
      if (highlightParent.getId() != android.R.id.content)
      {
        highlightParent.removeView(this.owner.highlightView);
        // Once the overlay is gone, the only child left in the wrapper is the content view, which
        // show() added first.
        View originalContent = highlightParent.getChildAt(0);

        ViewGroup viewgroup = (ViewGroup)highlightParent.getParent();
        viewgroup.removeView(highlightParent);
        viewgroup.addView(originalContent, highlightParent.getLayoutParams());
      } else {
        highlightParent.removeView(this.owner.highlightView);
      }
      // Clearing this field lets a later show() build a new overlay.
      this.owner.highlightView = null;
    }
    if (this.owner.callback != null)
      this.owner.callback.onAction();
  }
}
