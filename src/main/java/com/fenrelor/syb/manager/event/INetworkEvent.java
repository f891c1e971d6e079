package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The network connection changed; netType is the new network type.
 */
public interface INetworkEvent extends IEventHandler {

    void onNetworkStateChanged(int netType);
}
