package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The word typed into the search page changed.
 */
public interface ISearchNameEvent extends IEventHandler {

    void onSearchNameNotify(String searchName);
}
