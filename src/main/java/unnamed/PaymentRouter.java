package unnamed;

import android.app.Activity;

/**
 * Hands a client payment to the channel of its type (0 Alipay, 1 IPayNow) and keeps the caller's
 * callback until the channel reports the result through notifyResult. One payment runs at a
 * time: a new pay replaces the waiting callback.
 */
public final class PaymentRouter {
    private static PaymentRouter instance;

    private final ChannelRegistry channels = new ChannelRegistry(this);
    private PaymentCallback<String> callback;

    private PaymentRouter() {
    }

    public static synchronized PaymentRouter getInstance() {
        if (instance == null) {
            instance = new PaymentRouter();
        }
        return instance;
    }

    public final void pay(int type, Activity activity, String orderInfo, PaymentCallback<String> payCallback) {
        PaymentChannel channel = this.channels.get(type);
        if (channel == null) {
            Logger.error("PaymentRouter", "no payment channel for type %d", type);
            if (payCallback != null) {
                payCallback.onResult(-110201, "支付失败");
            }
            return;
        }
        this.callback = payCallback;
        channel.pay(activity, orderInfo, payCallback);
    }

    /**
     * Gives the result to the waiting callback once; a result with no payment waiting is dropped.
     */
    public final void notifyResult(int code, String message) {
        PaymentCallback<String> payCallback = this.callback;
        this.callback = null;
        if (payCallback == null) {
            Logger.warn("PaymentRouter", "payment result %d without a waiting payment", code);
            return;
        }
        payCallback.onResult(code, message);
    }
}
