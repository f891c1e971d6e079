/*
 * Minimal key-value cache contract whose get may return null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface ValueCache<T, Y> {
    @Nullable
    Y get(T key);

    Y put(T key, Y value);
}
