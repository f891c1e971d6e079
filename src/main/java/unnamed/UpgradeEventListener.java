/*
 * Listens to upgrade download events for AppUpgradeController. Only a failure is acted on; the
 * progress, start and success hooks are empty.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;

final class UpgradeEventListener implements IUpgradeEvent {
    final AppUpgradeController outer;

    UpgradeEventListener(AppUpgradeController outer) {
        this.outer = outer;
    }

    @Override
    public final void onUpgradeProgress(long progress, long total, String s) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onUpgradeDownloadFailed(String s) {
        // Clearing the flag ends the state set by UpgradeForceConfirmListener, and the upgrade
        // info is read again so the prompt can be rebuilt.
        outer.downloading = false;
        UpgradeInfo upgradeInfo = ManagerRegistry.findManager(AppUpgrader.class).getUpgradeInfo();
        if (upgradeInfo == null) {
            if (outer.chain != null) {
                outer.chain.next();
            }
        } else if (!outer.downloading) {
            // Makes the same three choices as UpgradeCheckCallback: forced, ready APK with
            // install, or optional download. A ready APK still gets the plain install dialog
            // without error text.
            if (upgradeInfo.getPrompt()) {
                boolean apkReady = AppUpgradeController.isApkReady(upgradeInfo);
                DialogInterface.OnClickListener onClickListener;
                String cancelbtn;
                if (upgradeInfo.getForce()) {
                    cancelbtn = null;
                    onClickListener = new UpgradeForceConfirmListener(outer, upgradeInfo);
                } else if (apkReady) {
                    DialogFactory.createAppUpgradeDialog(upgradeInfo.getTitle(), upgradeInfo.getContent(), "取消", null, null, new UpgradeInstallListener(outer, upgradeInfo), apkReady)
                            .show(outer.activity.getSupportFragmentManager(), null);
                    return;
                } else {
                    cancelbtn = "取消";
                    onClickListener = new UpgradeDownloadClickListener(outer, upgradeInfo);
                }

                // The title gets a download-error suffix and an extra retry label is passed,
                // unlike the dialog from the first check.
                DialogFactory.createAppUpgradeDialog(upgradeInfo.getTitle() + "  下载出错", upgradeInfo.getContent(), cancelbtn, new UpgradeRetryListener(outer, upgradeInfo), "点击重新下载", onClickListener, apkReady)
                        .show(outer.activity.getSupportFragmentManager(), null);

            } else if (outer.chain != null) {
                // With the prompt turned off, the chain advances instead.
                outer.chain.next();
            }
        }
    }

    @Override
    public final void onSucc() {
    }
}
