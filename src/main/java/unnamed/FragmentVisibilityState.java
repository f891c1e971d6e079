package unnamed;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

/**
 * Holds a fragment, its visibility callback and whether the fragment is visible to the user. It
 * starts not visible.
 */
@SuppressLint("LongLogTag")
public final class FragmentVisibilityState {
  public boolean visibleToUser = false;
  public Fragment fragment;
  public VisibilityCallback callback;
  private String tag = null;

  public FragmentVisibilityState(Fragment fragment, VisibilityCallback callback) {
    this.fragment = fragment;
    this.callback = callback;
    this.tag = null;
  }
}
