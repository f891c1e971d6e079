/*
 * Confirm action of the forced upgrade dialog, which has no cancel label.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class UpgradeForceConfirmListener implements DialogInterface.OnClickListener {
    final AppUpgradeController outer;
    final UpgradeInfo upgradeInfo;

    UpgradeForceConfirmListener(AppUpgradeController outer, UpgradeInfo upgradeInfo) {
        this.outer = outer;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is set before the download starts, so an upgrade check arriving meanwhile shows
        // no second dialog; UpgradeEventListener clears it on failure. A loading dialog then
        // covers the screen while the upgrade listener is subscribed.
        outer.downloading = true;
        ManagerRegistry.findManager(AppUpgrader.class).downVersion(upgradeInfo);
        UiUtils.showLoadingDialog(outer.activity, "正在下载，可在通知栏查看进度");
        EventCenter.addHandlerWithSource(this, outer.upgradeEventListener);
    }
}
