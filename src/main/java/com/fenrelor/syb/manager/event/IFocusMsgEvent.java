package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The user read a page of the message centre, so the unread count changed.
 */
public interface IFocusMsgEvent extends IEventHandler {

    void onUserReadMsgList();
}
