package unnamed;

import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.manager.event.IPaymentEvent;

/**
 * Payment events for a web page that pays through the client: loading while the payment runs,
 * then the result as a toast. A paid page is reloaded so it shows the new state.
 */
public final class PaymentEventHandler implements IPaymentEvent {
    final RAWebViewActivity activity;

    public PaymentEventHandler(RAWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPaymentStart() {
        UiUtils.showLoading(this.activity);
    }

    @Override
    public final void onPaymentFinish(int code, String message) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast(message);
        if (code == 0 && this.activity.webView != null) {
            this.activity.webView.reload();
        }
    }
}
