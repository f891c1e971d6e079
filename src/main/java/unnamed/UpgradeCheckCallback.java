/*
 * Turns the upgrade check result into the next action. With an upgrade and no forced download
 * running, it shows a prompt dialog or advances the chain. Without an upgrade, it advances first
 * and may start a silent download on Wi-Fi.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;

final class UpgradeCheckCallback extends ToastingCallback {
    final AppUpgradeController outer;

    UpgradeCheckCallback(AppUpgradeController outer, Context context) {
        super(context);
        this.outer = outer;
    }


    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        // data[0] must be a non-null Boolean; unboxing null would throw.
        boolean hasUpgrade = (Boolean)data[0];
        if (hasUpgrade) {
            UpgradeInfo upgradeInfo = ManagerRegistry.findManager(AppUpgrader.class).getUpgradeInfo();
            // Missing upgrade info is treated like an upgrade without a prompt, and the chain
            // advances.
            if (upgradeInfo == null) {
                if (outer.chain != null) {
                    outer.chain.next();
                }
            } else if (!outer.downloading) {
                if (upgradeInfo.getPrompt()) {
                    boolean apkReady = AppUpgradeController.isApkReady(upgradeInfo);
                    DialogInterface.OnClickListener onClickListener;
                    String cancelbtn;
                    // There are three dialog kinds. A forced upgrade gets no cancel label and a
                    // confirm that starts a blocking download. A ready APK gets an install dialog
                    // and returns early. Otherwise the dialog has a cancel label and a download
                    // confirm.
                    if (upgradeInfo.getForce()) {
                        cancelbtn = null;
                        onClickListener = new UpgradeForceConfirmListener(outer, upgradeInfo);
                    } else if (apkReady) {
                        UpgradeInstallListener listener = new UpgradeInstallListener(outer, upgradeInfo);
                        DialogFactory.createAppUpgradeDialog(upgradeInfo.getTitle(), upgradeInfo.getContent(), "取消", null, null, listener, apkReady)
                                .show(outer.activity.getSupportFragmentManager(), null);
                        return;
                    } else {
                        cancelbtn = "取消";
                        onClickListener = new UpgradeDownloadClickListener(outer, upgradeInfo);
                    }

                    DialogFactory.createAppUpgradeDialog(upgradeInfo.getTitle(), upgradeInfo.getContent(), cancelbtn, new UpgradeRetryListener(outer, upgradeInfo), null, onClickListener, apkReady)
                            .show(outer.activity.getSupportFragmentManager(), null);
                } else if (outer.chain != null) {
                    outer.chain.next();
                }
            }
        } else {
            // The chain advances before the download check, so the next popup does not wait for
            // it.
            if (outer.chain != null) {
                outer.chain.next();
            }
            UpgradeInfo upgradeInfo = ManagerRegistry.findManager(AppUpgrader.class).getUpgradeInfo();
            if (ManagerRegistry.findManager(ConfigService.class).isWifiConnected() && upgradeInfo != null) {
                // Only a missing or rejected APK is downloaded. The request and info are stored so
                // NetworkChangeListener can pause or restart the download.
                if (!AppUpgradeController.isApkReady(upgradeInfo)) {
                    outer.downloadRequest = ManagerRegistry.findManager(AppUpgrader.class).autoDownloadWhenWifi(upgradeInfo);
                    outer.upgradeInfo = upgradeInfo;
                }
            }
        }
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }

    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        // Any failure code is shown to the user through the activity.
        UiUtils.showRequestError(outer.activity, i, s);
    }
}
