/*
 * Counts another ValueEqualSparseArray as equal when its value at index 0 is the same object, by
 * reference; keys and later entries are ignored.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 以第一个值判断相等的SparseArray
 *
 * @param <E>
 */
public final class ValueEqualSparseArray<E> extends SparseArray<E> {

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ValueEqualSparseArray)) {
            return false;
        }
        ValueEqualSparseArray valueEqualSparseArray = (ValueEqualSparseArray) o;
        if (valueAt(0) == valueEqualSparseArray.valueAt(0)) {
            return true;
        }
        return false;
    }
}
