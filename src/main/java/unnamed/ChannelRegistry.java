/*
 * Int-keyed sparse map of PaymentChannel instances, filled in the constructor so lookups by
 * channel type work at once; it also keeps its PaymentRouter.
 */
package unnamed;

import android.support.v4.util.SparseArrayCompat;

final class ChannelRegistry
        extends SparseArrayCompat<PaymentChannel> {

    final PaymentRouter router;


    ChannelRegistry(PaymentRouter paramPaymentRouter) {
        this.router = paramPaymentRouter;
        // channel type 0: Alipay, 1: IPayNow
        put(0, new AliPayChannel());
        put(1, new IpayNowChannel());
    }
}
