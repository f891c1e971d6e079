package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * A game download is about to start while the storage has too little free space.
 */
public interface INotEnoughStorageEvent extends IEventHandler {

    void notEnoughStorage();
}
