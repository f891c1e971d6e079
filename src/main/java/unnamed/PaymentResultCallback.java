/*
 * Turns a payment channel's result into an onPaymentFinish event for IPaymentEvent clients. When
 * the code is 0 and the message is blank, a fixed success text is sent instead.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;

final class PaymentResultCallback
        implements PaymentCallback<String> {

    final PaymentManager manager;


    PaymentResultCallback(PaymentManager paramPaymentManager) {
        this.manager = paramPaymentManager;
    }


    @Override
    public final void onResult(int code, String paramString) {
        int i = code;
        String str = paramString;
        if (i == 0) {
            str = paramString;
            if (StringUtil.isBlank(paramString)) {
                str = "支付成功";
            }
        }
        // EventCenter finds the client method by its name and argument list, so this name and the
        // (code, text) order must match onPaymentFinish(int, String).
        EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", new Object[]{Integer.valueOf(code), str});
    }
}
