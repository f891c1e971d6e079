package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The promoted games of the search page have no more pages.
 */
public interface IGameSearchPromoteMsgEvent extends IEventHandler {

    void onSearchPromoteDataEmpty();
}
