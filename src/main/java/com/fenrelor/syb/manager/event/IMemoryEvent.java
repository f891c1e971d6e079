package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The system is low on memory; managers drop what they can rebuild.
 */
public interface IMemoryEvent extends IEventHandler {

    void onMemoryLow();
}
