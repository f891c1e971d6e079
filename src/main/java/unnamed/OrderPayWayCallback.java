/*
 * Receives the account balance for the order-confirm activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class OrderPayWayCallback extends ToastingCallback {
    final OrderConfirmActivity activity;

    public OrderPayWayCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        // args[0] must be an Integer. The balance is stored before setupPayWay, so the pay-way
        // setup reads the new value.
        this.activity.balance = ((Integer) args[0]).intValue();
        UiUtils.dismissLoadingDialog();
        this.activity.setupPayWay();
    }
}
