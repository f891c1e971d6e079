/*
 * LruCache limited to 20 entries, exposed through ValueCache's get and put.
 */
package unnamed;

import android.support.v4.util.LruCache;

public final class LruValueCache<T, Y> extends LruCache<T, Y> implements ValueCache<T, Y> {
    public LruValueCache() {
        super(20);
    }
}
