/*
 * Runs a search when the keyboard's search action fires on the search field, then hides the
 * keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrelor.syb.client.search.GameSearchFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final GameSearchFragment fragment;

  public SearchEditorActionListener(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }

  @Override // android.widget.TextView.OnEditorActionListener
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    String keyword;
    // 3 is EditorInfo.IME_ACTION_SEARCH. Any other action returns false, so the text view keeps
    // its default handling.
    if (actionId != 3) {
      return false;
    }
    // Blank input falls back to the hint, the same way the search button does.
    if (StringUtil.isEmpty(this.fragment.searchEditText.getText().toString().trim())) {
      keyword = this.fragment.searchEditText.getHint().toString();
    } else {
      keyword = this.fragment.searchEditText.getText().toString().trim();
    }
    this.fragment.searchCache.search(keyword);
    GameSearchFragment.hideIME(this.fragment.getActivity(), this.fragment.searchEditText);
    // Returning true marks the action as handled.
    return true;
  }
}
