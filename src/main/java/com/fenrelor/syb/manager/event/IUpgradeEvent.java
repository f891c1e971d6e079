package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The app upgrade download: started, progress (bytes so far, total bytes, percent text), done or
 * failed. UpgradeDownloadListener sends these through EventCenter.
 */
public interface IUpgradeEvent extends IEventHandler {

    void onStart();

    void onUpgradeProgress(long progress, long total, String percent);

    void onSucc();

    void onUpgradeDownloadFailed(String msg);
}
