package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The score task lists should be requested again (e.g. after signing in for the day).
 */
public interface IScoreTaskRefreshEvent extends IEventHandler {

    void onScoreTaskRefresh();
}
