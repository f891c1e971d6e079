/*
 * Reacts to payment events for the wallet screen. It shows loading at start, and at the end it
 * clears loading and toasts the message. The activity closes on code 0 and is marked needsRefresh
 * otherwise.
 */
package unnamed;

import com.fenrelor.syb.client.myself.WalletActivity;
import com.fenrelor.syb.manager.event.IPaymentEvent;

/* 支付事件监听器 */
public final class PaymentEventListener implements IPaymentEvent {
    final WalletActivity activity;

    public PaymentEventListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onPaymentStart() {
        UiUtils.showLoading(activity);
    }

    @Override
    public final void onPaymentFinish(int returnValue, String message) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast(message);
        if (returnValue == 0) {
            activity.finish();
        } else {
            activity.needsRefresh = true;
        }
    }
}
