/*
 * Receives the new sort key each time a different sort is picked.
 */
package unnamed;

public interface SortChangeListener {
    void onSortChanged(String sortKey);
}
