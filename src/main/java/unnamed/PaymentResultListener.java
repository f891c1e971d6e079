/*
 * Receives the reply to a payment-info request. It either hands the pay data to
 * PaymentManager.orderThroughClient or broadcasts an onPaymentFinish event with an error code and
 * message through EventCenter. The reply is JSON: a "head" object holds a "result" string and a
 * "message", and a "body" string is passed on unchanged. Each failure path that reaches
 * EventCenter supplies its own code and message.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

final class PaymentResultListener implements ResultListener {
    final String payChannel;
    final PaymentManager paymentManager;

    PaymentResultListener(PaymentManager paymentManager, String payChannel) {
        this.paymentManager = paymentManager;
        this.payChannel = payChannel;
    }

    @Override
    public final void onFail(Object obj, VolleyError volleyError) {
        Logger.e("PaymentManager", "request = " + ((JsonDownLoadRequest) obj) + "; " + volleyError);
        // The HTTP status of the failed response is used when there is one. An error that carries
        // no network response, or a null error, falls back to -20001.
        int statusCode = (volleyError != null && volleyError.networkResponse != null) ? volleyError.networkResponse.statusCode : -20001;
        EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", Integer.valueOf(statusCode), "获取支付信息失败，请重新发起");
    }

    @Override
    public final void onSuccess(Object obj, Object obj2) {
        JsonDownLoadRequest request = (JsonDownLoadRequest) obj;
        String response = (String) obj2;
        String optString;
        try {
            JSONObject jSONObject = new JSONObject(response);
            JSONObject head = jSONObject.getJSONObject("head");
            optString = head.optString("result");
            Logger.i("PaymentManager", "result = %s", request);
            // Only the result "0" counts as success. Any other value is parsed as an integer and
            // sent as the event's code, along with the head's message.
            if (optString.equals("0")) {
                String body = jSONObject.getString("body");
                Logger.d("PaymentManager", "js invoke Pay - data : " + body);
                // Channel "ALIPAY" maps to mode 0 and every other channel to mode 1. Only the
                // mode-1 path dismisses the loading dialog first.
                if (payChannel.equals("ALIPAY")) {
                    this.paymentManager.orderThroughClient(0, body, true);
                } else {
                    UiUtils.dismissLoadingDialog();
                    this.paymentManager.orderThroughClient(1, body, true);
                }
                return;
            }
            try {
                // A result that isn't numeric, such as a missing "result" that optString turns
                // into "", makes parseInt throw. In that case only a stack trace is printed and no
                // event is sent.
                EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", Integer.valueOf(Integer.parseInt(optString)), head.optString("message"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            Logger.i("PaymentManager", "e = ", e2);
            // Text that isn't JSON, or a reply with no "head" or "body", ends here and is
            // broadcast as -20001.
            EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", Integer.valueOf(-20001), "解析支付信息失败");
        }
    }
}
