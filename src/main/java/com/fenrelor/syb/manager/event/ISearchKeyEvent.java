package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The home feed's suggested search word changed.
 */
public interface ISearchKeyEvent extends IEventHandler {

    void onSearchKeyChange(String searchKey);
}
