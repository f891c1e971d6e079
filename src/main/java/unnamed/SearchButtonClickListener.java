/*
 * Runs a search through the presenter when the search button is tapped. It uses the typed text or,
 * when that is blank, the field's hint.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.search.GameSearchFragment;

public final class SearchButtonClickListener implements View.OnClickListener {
  final GameSearchFragment fragment;

  public SearchButtonClickListener(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String keyword;
    // Whitespace-only input counts as blank: "  " trims to empty, so the hint is searched instead.
    // SearchKeyChangeListener is what sets that hint.
    if (StringUtil.isEmpty(this.fragment.searchEditText.getText().toString().trim())) {
      keyword = this.fragment.searchEditText.getHint().toString();
    } else {
      keyword = this.fragment.searchEditText.getText().toString().trim();
    }
    this.fragment.searchCache.search(keyword);
  }
}
