package unnamed;

/**
 * A range of values from lower (inclusive) to upper (exclusive).
 */
public final class ValueRange<T extends Comparable<? super T>> {
    public final T lower;
    public final T upper;

    public ValueRange(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
