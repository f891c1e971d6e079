/*
 * Treats a tap on the search screen's back view as a system back press on the activity that hosts
 * the fragment. The call goes through getActivity(), so it relies on the fragment being attached
 * when the tap arrives.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.search.GameSearchFragment;

public final class SearchBackClickListener implements View.OnClickListener {
  final GameSearchFragment fragment;

  public SearchBackClickListener(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.fragment.getActivity().onBackPressed();
  }
}
