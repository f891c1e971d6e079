package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The account changed (login, guest login, phone bound), so open web pages reload.
 */
public interface IWebRefreshEvent extends IEventHandler {

    void onWebRefreshEvent();
}
