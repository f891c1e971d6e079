package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * The number of the user's unused coupons is known.
 */
public interface ICouponEvent extends IEventHandler {

    void onUnusedAmount(int unusedAmount);
}
