/*
 * LRU cache that meets KeyValueCache through LruCache's get and put, capped at 20 entries.
 */
package unnamed;

import android.support.v4.util.LruCache;

public final class LruKeyValueCache<T, Y> extends LruCache<T, Y> implements KeyValueCache<T,Y> {
    public LruKeyValueCache() {
        super(20);
    }
}
