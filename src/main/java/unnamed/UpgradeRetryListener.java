/*
 * Listener passed beside the cancel label in the upgrade dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;

final class UpgradeRetryListener implements DialogInterface.OnClickListener {
    final AppUpgradeController outer;

    UpgradeRetryListener(AppUpgradeController outer, UpgradeInfo upgradeInfo) {
        this.outer = outer;
        this.upgradeInfo = upgradeInfo;
    }

    final UpgradeInfo upgradeInfo;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // On Wi-Fi it starts the automatic download and stores the request and info so
        // NetworkChangeListener can pause or restart it. Off Wi-Fi, a click does nothing.
        if (ManagerRegistry.findManager(ConfigService.class).isWifiConnected()) {
            outer.downloadRequest = ManagerRegistry.findManager(AppUpgrader.class).autoDownloadWhenWifi(upgradeInfo);
            outer.upgradeInfo = upgradeInfo;
        }
    }
}
