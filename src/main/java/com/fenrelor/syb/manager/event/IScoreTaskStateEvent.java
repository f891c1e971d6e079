package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The reward of a score task was claimed; the info holds the task's new state.
 */
public interface IScoreTaskStateEvent extends IEventHandler {

    void onScoreTaskStateChange(ScoreTaskCashInfo info);
}
