/*
 * Handles the payment request reply for the order-confirm activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class OrderPaySpecialCallback extends ToastingCallback {
    final OrderConfirmActivity activity;

    public OrderPaySpecialCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // Only code 0 counts as paid; another code on this path just closes the loading dialog.
        if (code == 0) {
            this.activity.onPaySuccess();
        }
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // Code 200 carries a String in args[0], which is handed with the chosen pay way to
        // PaymentService for client-side payment. The return skips the toast and refresh below.
        if (code == 200) {
            String reslut = (String) args[0];
            ManagerRegistry.findManager(PaymentService.class).orderThroughClient(this.activity.payWay, reslut, true);
            return;
        }
        // Any other special code shows the message and refreshes the screen.
        UiUtils.showToast(message);
        this.activity.notifyRefreshUi();
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }
}
