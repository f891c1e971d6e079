package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * A game was booked (followed) or un-booked.
 */
public interface IFollowEvent extends IEventHandler {

    void onFollow(int gameId, boolean followed);
}
