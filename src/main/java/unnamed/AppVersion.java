/*
 * Holds a three-part version number and a snapshot flag, compares versions on the numbers alone,
 * and formats a display name. getVersionName adds the build number from BuildInfo only for
 * snapshots.
 */
package unnamed;

import android.content.Context;

public final class AppVersion
{
  public int major;
  public int minor;
  public int patch;
  public boolean snapshot;

  /**
   * Compares major, minor and patch only; snapshot is ignored. A non-AppVersion argument is never
   * equal.
   */
  @Override
  public final boolean equals(Object other)
  {
    boolean isEqual = false;
    if (other instanceof AppVersion)
    {
      AppVersion otherVersion = (AppVersion)other;
      isEqual = (this.major == otherVersion.major) && (this.minor == otherVersion.minor) && (this.patch == otherVersion.patch);
    }
    return isEqual;
  }

  /**
   * Uses the same three fields as equals, so equal versions hash alike whatever their snapshot
   * flag. For 1.2.3 it gives (1*31+2)*31+3 = 1026.
   */
  @Override
  public final int hashCode()
  {
    return (this.major * 31 + this.minor) * 31 + this.patch;
  }

  public final String getVersionName(Context context) {
    String versionName = String.format("%d.%d.%d", new Object[] { Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch) });

    // A snapshot 1.2.3 with build 45 reads "1.2.3(SNAPSHOT, Build 45)". A non-snapshot reads
    // "1.2.3".
    if (this.snapshot) {
      versionName = String.format("%d.%d.%d(SNAPSHOT, Build %s)", new Object[] { Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch), Integer.valueOf(BuildInfo.getBuildNumber(context)) });
    }

    return versionName;
  }
}
