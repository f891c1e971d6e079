package unnamed;

import android.util.SparseArray;

/**
 * SparseArray whose equality is decided by its first value only, compared by reference.
 */
public final class ComparableSparseArray<E> extends SparseArray<E> {
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComparableSparseArray) {
            ComparableSparseArray sparseArray = (ComparableSparseArray) obj;
            // An empty array has no first value and counts as null.
            if ((size() == 0 ? null : valueAt(0)) == (sparseArray.size() == 0 ? null : sparseArray.valueAt(0))) {
                return true;
            }
        }

        return false;
    }
}
