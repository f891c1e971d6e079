package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * A share finished: whether it succeeded and the channel (share type) it went to.
 */
public interface IShareResultEvent extends IEventHandler {

    void onShareResult(boolean success, String shareType);
}
