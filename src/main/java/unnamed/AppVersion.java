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
  public final boolean equals(Object obj)
  {
    boolean bool = false;
    if (obj instanceof AppVersion)
    {
      AppVersion localAppVersion = (AppVersion)obj;
      bool = (this.major == localAppVersion.major) && (this.minor == localAppVersion.minor) && (this.patch == localAppVersion.patch);
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    return (this.major * 31 + this.minor) * 31 + this.patch;
  }

  public final String getVersionName(Context context) {
    String str = String.format("%d.%d.%d", new Object[] { Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch) });

    if (this.snapshot) {
      // Snapshot builds append the build number, e.g. "1.2.3(SNAPSHOT, Build 45)".
      str = String.format("%d.%d.%d(SNAPSHOT, Build %s)", new Object[] { Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch), Integer.valueOf(BuildInfo.getBuildNumber(context)) });
    }

    return str;
  }
}
