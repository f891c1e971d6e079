/*
 * Callback that receives the search name when the category row's "more" view is clicked.
 */
package unnamed;

public interface SortMoreListener {
    public void onSortMoreClick(String key);
}
