/*
 * Opens the keyboard on the search field when run, but only if the fragment still has an activity.
 */
package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;

public final class ShowImeRunnable implements Runnable {
  final GameSearchFragment fragment;

  public ShowImeRunnable(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // getActivity() returns null once the fragment is detached, so a run that comes after that
    // does nothing.
    if (this.fragment.getActivity() != null) {
      this.fragment.showIME(this.fragment.getActivity(), this.fragment.searchEditText);
    }
  }
}
