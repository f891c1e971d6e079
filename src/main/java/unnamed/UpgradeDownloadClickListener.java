/*
 * Confirm action of the optional upgrade dialog. It starts the download, subscribes the
 * controller's upgrade listener with this object as source, and shows a toast.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class UpgradeDownloadClickListener implements DialogInterface.OnClickListener {
    final AppUpgradeController outer;
    final UpgradeInfo upgradeInfo;

    UpgradeDownloadClickListener(AppUpgradeController outer, UpgradeInfo upgradeInfo) {
        this.outer = outer;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unlike the forced path, downloading stays false, so a later check may prompt again.
        ManagerRegistry.findManager(AppUpgrader.class).downVersion(upgradeInfo);
        EventCenter.addHandlerWithSource(this, outer.upgradeEventListener);
        UiUtils.showToast("开始下载，可以在通知栏查看下载进度");
    }
}
