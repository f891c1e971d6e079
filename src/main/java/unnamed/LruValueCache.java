package unnamed;

public final class LruValueCache<T, Y> extends BaseLruCache<T, Y> implements ValueCache<T, Y> {
    public LruValueCache() {
        // The cache is created with the fixed size 20, passed to BaseLruCache.
        super(20);
    }
}
