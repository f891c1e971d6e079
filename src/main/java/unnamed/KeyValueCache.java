/*
 * Minimal cache contract: get may return null for an absent key, and put stores a value.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface KeyValueCache<T, Y>
{
  @Nullable
  Y get(T key);
  
  Y put(T key, Y value);
}
