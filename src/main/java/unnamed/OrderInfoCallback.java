/*
 * Handles the order request sent from the order-confirm activity: on success it saves the returned
 * order and starts payment.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.model.OrderInfo;

public final class OrderInfoCallback extends ToastingCallback {
    final OrderConfirmActivity activity;

    public OrderInfoCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // The order is stored on the activity before requestPay, so later steps such as polling by
        // order ID read this same object.
        this.activity.orderInfo = (OrderInfo) args[0];
        this.activity.requestPay(this.activity.orderInfo);
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        // Refreshes the screen first, then shows the message text as a toast.
        this.activity.notifyRefreshUi();
        UiUtils.showToast(message);
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // True for every code.
        return true;
    }
}
