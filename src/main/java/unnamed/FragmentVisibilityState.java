package unnamed;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

/**
 * Holds a fragment, its visibility callback and whether the fragment waits to be shown to the user
 * (set while its parent is hidden). It starts not waiting.
 */
@SuppressLint("LongLogTag")
public final class FragmentVisibilityState {
  public boolean waitingShowToUser = false;
  public Fragment fragment;
  public VisibilityCallback callback;
  private String tag = null;

  public FragmentVisibilityState(Fragment fragment, VisibilityCallback callback) {
    this.fragment = fragment;
    this.callback = callback;
    this.tag = null;
  }
}
