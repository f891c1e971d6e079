/*
 * Callback for the "more" button of a category label row.
 */
package unnamed;

public interface MoreClickListener {
  /**
   * Receives the sort id and label id stored on that button.
   */
  void onMoreClick(int sortId, int labelId);
}
