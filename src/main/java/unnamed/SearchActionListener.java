/*
 * Callbacks a search-type row sends to its host: the clean icon was tapped, or a tag asks to
 * search its keyword.
 */
package unnamed;

public interface SearchActionListener {
  void onCleanClick();

  void onSearchClick(String keyword);
}
