/*
 * Reacts to payment start and finish events for the order-confirm activity, showing the loading
 * dialog while payment runs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.manager.event.IPaymentEvent;

public final class OrderPaymentEventListener implements IPaymentEvent {
    final OrderConfirmActivity activity;

    public OrderPaymentEventListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPaymentStart() {
        UiUtils.showLoading((Context) this.activity);
    }

    @Override
    public final void onPaymentFinish(int code, String message) {
        Log.d("OrderConfirmActivity", "onPaymentFinish: " + code);
        // The dialog is closed before the code is checked, so it is closed whichever branch runs
        // below.
        UiUtils.dismissLoadingDialog();
        switch (code) {
            // These two codes show the message and ask the activity to unlock. Code 0 marks
            // payment done, and any other code only shows the message.
            case -110210:
            case -110206:
                UiUtils.showToast(message);
                this.activity.requestUnlock();
                return;
            case 0:
                this.activity.onPaySuccess();
                return;
            default:
                UiUtils.showToast(message);
                return;
        }
    }
}
