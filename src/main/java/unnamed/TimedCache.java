/*
 * Holds a String-to-Long LRU cache plus a 5000 ms timeout setting.
 */
package unnamed;

public final class TimedCache
{
  public long timeoutMillis = 5000L;
  public final ValueCache<String, Long> cache = new LruValueCache<>();

  TimedCache() {}
}
