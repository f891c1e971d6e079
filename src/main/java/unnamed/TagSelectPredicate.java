/*
 * Tells whether the tag at a given position may be selected.
 */
package unnamed;

public interface TagSelectPredicate {
    boolean isSelectable(int position);
}
