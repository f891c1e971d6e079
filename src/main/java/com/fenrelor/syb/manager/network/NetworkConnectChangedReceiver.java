/*
 * On each connectivity-change broadcast, reads the current network state from ConfigService, logs
 * it and passes it to the onNetworkStateChanged of the INetworkEvent handlers through EventCenter.
 * A null intent and other actions are ignored.
 */
package com.fenrelor.syb.manager.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.ConfigService;
import unnamed.Logger;
import unnamed.ManagerRegistry;

/**
 * Tells the INetworkEvent handlers the new network state (ConfigService.currentNetworkState:
 * 1 none, 2 other, 3 mobile, 4 Wi-Fi) when connectivity changes. NetworkManager registers it.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkConnectChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }
        ConfigService configService = ManagerRegistry.findManager(ConfigService.class);
        // If ConfigService is not registered yet, the change is dropped and no handler is told.
        if (configService == null) {
            return;
        }
        int state = configService.currentNetworkState();
        Logger.info(TAG, "network state changed: %d", state);
        // The handler method is named as a string, which the compiler does not check against
        // INetworkEvent.
        EventCenter.notifyClients(INetworkEvent.class, "onNetworkStateChanged", state);
    }
}
