package com.fenrelor.syb.util.base;

/**
 * Told by EventCenter once every handler of a notification has run.
 */
public interface INotifyListener {

    void onSuccess();
}
