package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * A gift package was claimed; redeemCode is the code handed out for it.
 */
public interface IPkgEvent extends IEventHandler {

    void onPackageGained(int packageId, String redeemCode);
}
