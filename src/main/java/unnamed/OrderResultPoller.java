/*
 * Runnable that asks the order-confirm activity for the result of its current order, counting
 * attempts across reposts.
 */
package unnamed;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class OrderResultPoller implements Runnable {
    int attempts;
    final OrderConfirmActivity activity;

    private OrderResultPoller(OrderConfirmActivity activity) {
        this.activity = activity;
        this.attempts = 0;
    }

    public OrderResultPoller(OrderConfirmActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void run() {
        // Up to 20 requests are sent, and the 21st run calls forwardAnyway. activity.orderInfo
        // must be set before the first run.
        if (this.attempts < 20) {
            this.activity.requestOrderResult(this.activity.orderInfo.getOrderID());
            this.attempts++;
        } else {
            this.activity.forwardAnyway();
        }
    }
}
