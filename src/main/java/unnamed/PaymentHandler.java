/*
 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
 * created AliPayChannel and turns Alipay result messages into PaymentRouter notifications.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class PaymentHandler
        extends Handler {

    final AliPayChannel channel;


    PaymentHandler(AliPayChannel paramAliPayChannel) {
        this.channel = paramAliPayChannel;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 1:
                // message 1 carries the raw result string returned by the pay task
                PayResult payResult = new PayResult((String) paramMessage.obj);
                String str1 = payResult.resultStatus;
                String str2 = payResult.memo;
                // A null status sends no notification at all.
                if (str1 != null) {
                    // Status 9000 maps to 0, 8000 to -110205, and any other non-null status to
                    // -110206, each passing the memo along.
                    if (TextUtils.equals(str1, "9000")) {
                        PaymentRouter.getInstance().notifyResult(0, str2);
                        return;
                    }
                    if (TextUtils.equals(str1, "8000")) {
                        PaymentRouter.getInstance().notifyResult(-110205, str2);
                        return;
                    }
                    PaymentRouter.getInstance().notifyResult(-110206, str2);
                }
                return;
            default:
                return;
        }
    }
}
