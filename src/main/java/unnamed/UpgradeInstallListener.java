/*
 * Install action of the dialog shown when a verified APK is already on disk.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;

final class UpgradeInstallListener implements DialogInterface.OnClickListener {
    final AppUpgradeController outer;
    final UpgradeInfo upgradeInfo;

    UpgradeInstallListener(AppUpgradeController outer, UpgradeInfo upgradeInfo) {
        this.outer = outer;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The hot-fix patch id is reset to 0 before the APK is installed from the saved path.
        ManagerRegistry.findManager(HotFixService.class).setPatchId(0);
        ApkInstaller.installApk(outer.activity, upgradeInfo.getLoaclSavePath());
    }
}
