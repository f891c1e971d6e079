package unnamed;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;

final class OrderResultCallback
        implements PaymentCallback<String> {

    final PaymentManager manager;


    OrderResultCallback(PaymentManager paramPaymentManager) {
        this.manager = paramPaymentManager;
    }


    @Override
    public final void onResult(int code, String paramString) {
        int i = code;
        String str = paramString;
        if (i == 0) {
            str = paramString;
            if (StringUtils.isBlank(paramString)) {
                str = "支付成功";
            }
        }
        EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", new Object[]{Integer.valueOf(code), str});
    }
}
