/*
 * Starts payments for a registered activity: updatePaymentActivity must run first, since
 * orderThroughClient reads the activity from a weak reference and hands it with the order to
 * PaymentRouter, with results returning via PaymentResultCallback. getOrderFromApp announces the
 * start to IPaymentEvent listeners, merges the standard parameters and requests the test or live
 * URL according to the debug-service flag.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class PaymentManager
        extends ManagerHost
        implements PaymentService {

    private WeakReference<Activity> activityRef;

    @Override
    public final void onMemoryLow() {
    }

    public final void orderThroughClient(int type, String orderInfo) {
        orderThroughClient(type, orderInfo, false);
    }

    @Override
    public final void orderThroughClient(int type, String orderInfo, boolean checkForUpdate) {
        Activity localActivity = (Activity) this.activityRef.get();
        if (localActivity == null) {
            Logger.error("PaymentManager", "orderThroughClient: paymentActivity == null");
            return;
        }
        PaymentRouter.getInstance().pay(type, localActivity, orderInfo, new PaymentResultCallback(this));
    }

    @Override
    public final void updatePaymentActivity(Activity paramActivity) {
        if (this.activityRef != null) {
            this.activityRef.clear();
        }
        if (paramActivity == null) {
            Logger.warn("PaymentManager", "skip update payment activity - invalid activity.");
        }
        // A null activity is still wrapped, so later orders log and return instead of paying.
        this.activityRef = new WeakReference(paramActivity);
    }

    @Override
    public final void getOrderFromApp(Map<String, String> params) {
        EventCenter.notifyClients(IPaymentEvent.class, "onPaymentStart", new Object[0]);
        String url = null;
        if (ManagerRegistry.findManager(ConfigService.class).isDebugService()) {
            url = "https://test.payment.example:8003/rpay/pay/restPay.shtm";
        } else {
            url = "https://payment.example/rpay/pay/restPay.shtm";
        }
        if (params != null) {
            // The caller's map is changed in place, and standard parameters overwrite keys of the
            // same name.
            params.putAll(getReqUrlParams(false));
        } else {
            params = getReqUrlParams(false);
        }
        // payChannel is read after the merge, so the listener gets whichever value the merged map
        // holds.
        String payChannel = params.get("payChannel");
        JsonDownLoadRequest localJsonDownLoadRequest = new JsonDownLoadRequest(0, params, url, new PaymentResultListener(this, payChannel));
        RequestManager.getRequestManager().addRequest(localJsonDownLoadRequest);
    }
}
