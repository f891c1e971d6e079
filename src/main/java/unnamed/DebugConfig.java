/*
 * Parses the constant string "true", so DEBUG is always true.
 */
package unnamed;

public final class DebugConfig
{
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
