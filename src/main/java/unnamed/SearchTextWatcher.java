/*
 * Keeps the search list in step with the text field. Clearing the field restores the default page
 * from the presenter's stored groups, and typing shows locally matched game names.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.search.GameSearchFragment;

public final class SearchTextWatcher implements TextWatcher {
  final GameSearchFragment fragment;

  public SearchTextWatcher(GameSearchFragment gameSearchFragment) {
    this.fragment = gameSearchFragment;
  }

  @Override // android.text.TextWatcher
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override // android.text.TextWatcher
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  @Override // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
    // Rebuilds the default page in the same order SearchLabelsCallback uses: the hot-games group
    // first, then the stored label groups.
    if (this.fragment.searchEditText.getText().length() == 0) {
      this.fragment.getDataList().clear();
      if (this.fragment.searchCache.getHotSearchType() != null) {
        this.fragment.getDataList().add(this.fragment.searchCache.getHotSearchType());
      }
      if (this.fragment.searchCache.getTypeList() != null && this.fragment.searchCache.getTypeList().size() > 0) {
        this.fragment.getDataList().addAll(this.fragment.searchCache.getTypeList());
      }
      this.fragment.onDataChanged();
    }
    // Whitespace-only text matches neither branch, so the list stays as it was.
    if (!StringUtil.isEmpty(editable.toString().trim())) {
      String inputText = editable.toString();
      this.fragment.searchCache.matchGameNames(inputText);
      // Matching uses the untrimmed text. With no matches the current rows stay, but the view is
      // still refreshed.
      if (this.fragment.searchCache.matchGameNames(inputText).size() > 0) {
        this.fragment.getDataList().clear();
        this.fragment.getDataList().addAll(this.fragment.searchCache.matchGameNames(inputText));
      }
      this.fragment.onDataChanged();
    }
  }
}
