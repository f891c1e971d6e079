/*
 * Creates one TimedCache at class load and hands out that same instance.
 */
package unnamed;

public final class TimedCacheHolder
{
  private static final TimedCache instance = new TimedCache();

  public static TimedCache getInstance()
  {
    return instance;
  }
}
