/*
 * Reacts to package broadcasts. ADDED and REPLACED make the manager delete the downloaded game for
 * that package, while REMOVED and FULLY_REMOVED remove its download info. Other actions are
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 包安装广播
 */
final class PackageChangeReceiver extends BroadcastReceiver {
  final DownloadGameManager manager;

  PackageChangeReceiver(DownloadGameManager downloadGameManager) {
    this.manager = downloadGameManager;
  }

  @Override
   public final void onReceive(Context context, Intent intent) {
    // Event 6 is posted for every broadcast before anything is checked, even for a null intent or
    // one without an action.
    EventBus.getInstance().post(6, null);
    if (intent != null && !StringUtil.isEmpty(intent.getAction())) {
      switch (intent.getAction()) {
        case "android.intent.action.PACKAGE_ADDED":
          // The package name is the scheme-specific part of the data URI, so
          // package:com.example.game gives com.example.game.
          String pkgName = intent.getData().getSchemeSpecificPart();
          intent.getBooleanExtra("android.intent.extra.REPLACING", false);
          this.manager.deleteDownloadedGameByPkgName(pkgName);
          break;
        case "android.intent.action.PACKAGE_FULLY_REMOVED":
          String fullyRemovedPkgName = intent.getData().getSchemeSpecificPart();
          this.manager.removeDownloadInfo(fullyRemovedPkgName);
          break;
        case "android.intent.action.PACKAGE_REMOVED":
          String removedPkgName = intent.getData().getSchemeSpecificPart();
          this.manager.removeDownloadInfo(removedPkgName);
          break;
        case "android.intent.action.PACKAGE_REPLACED":
          String replacedPkgName = intent.getData().getSchemeSpecificPart();
          this.manager.deleteDownloadedGameByPkgName(replacedPkgName);
          break;
      }
    }
  }
}
