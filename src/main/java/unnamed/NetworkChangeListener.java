/*
 * Reacts to network changes for the background upgrade download held in AppUpgradeController.
 */
package unnamed;

import com.fenrelor.syb.manager.event.INetworkEvent;

final class NetworkChangeListener implements INetworkEvent {
    final AppUpgradeController outer;

    NetworkChangeListener(AppUpgradeController outer) {
        this.outer = outer;
    }

    @Override
    public final void onNetworkStateChanged(int i) {
        Logger.debug(AppUpgradeController.class.getSimpleName(), "onNetworkStateChanged: " + i);
        // Code 4 restarts the download only when one was started before and Wi-Fi is connected,
        // replacing the stored request. Any other code pauses and cancels a request that is
        // neither paused nor cancelled. The request is kept, so a later code 4 can restart it.
        if (i == 4) {
            if (outer.downloadRequest != null) {
                if (ManagerRegistry.findManager(ConfigService.class).isWifiConnected()) {
                    outer.downloadRequest = ManagerRegistry.findManager(AppUpgrader.class).autoDownloadWhenWifi(outer.upgradeInfo);
                }
            }
        }else if (outer.downloadRequest != null && !outer.downloadRequest.isPause() && !outer.downloadRequest.isCanceled()){
            outer.downloadRequest.pause();
            outer.downloadRequest.cancleDownload();
        }
    }
}
