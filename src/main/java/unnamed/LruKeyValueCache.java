package unnamed;

/**
 * KeyValueCache backed by SizeLimitedCache with a fixed limit of 20.
 */
public final class LruKeyValueCache<T, Y> extends SizeLimitedCache<T, Y> implements KeyValueCache<T,Y> {
    public LruKeyValueCache() {
        super(20);
    }
}
