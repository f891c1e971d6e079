/*
 * Starts an Alipay payment: with no activity it reports failure code -110201 to the callback,
 * otherwise it runs the pay call on a new thread and the result returns through this channel's
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class AliPayChannel
        implements PaymentChannel {

    Handler handler = new PaymentHandler(this);


    @Override
    public final void pay(Activity activity, String paramString, PaymentCallback<String> callback) {
        if (activity == null) {
            Logger.error("RSDK:AliPay", "no start up activity for payment.");
            if (callback != null) {
                callback.onResult(-110201, "支付失败");
            }
        } else {
            Runnable localAliPayRunnable = new AliPayRunnable(this, activity, paramString);
            new Thread(localAliPayRunnable).start();
        }

    }
}
