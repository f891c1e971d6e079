package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * A payment through the client: it started (the pay order is being fetched or the pay SDK runs),
 * then finished with a result code (0 paid) and a message to show. PaymentManager and its
 * callbacks send these through EventCenter.
 */
public interface IPaymentEvent extends IEventHandler {

    void onPaymentStart();

    void onPaymentFinish(int code, String message);
}
