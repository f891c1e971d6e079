/*
 * Passes a(view, int) the height of the whole view minus the height of view.a; for example, 400
 * minus 320 gives 80.
 */
package unnamed;

import com.ms.square.android.expandabletextview.ExpandableTextView;

public final class ExpandTextRunnable implements Runnable {
  final ExpandableTextView view;

  public ExpandTextRunnable(ExpandableTextView view) {
    this.view = view;
  }

  @Override
  public void run() {
    ExpandableTextView.a(view, (view.getHeight() - view.a.getHeight()));
  }
}
