package unnamed;

import android.os.AsyncTask;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.api.ReceivePayResult;
import com.ipaynow.plugin.api.ResponseParams;

/**
 * Starts the IPayNow plugin with the signed order text from the server and turns its answer into
 * a PaymentRouter result: "00" paid, "01" cancelled by the user, anything else failed.
 */
final class IpayNowTask extends AsyncTask<String, Void, String> implements ReceivePayResult {

    @Override
    protected final String doInBackground(String... params) {
        return params.length > 0 ? params[0] : null;
    }

    @Override
    protected final void onPostExecute(String orderInfo) {
        if (StringUtil.isEmpty(orderInfo)) {
            PaymentRouter.getInstance().notifyResult(-110206, "支付失败");
            return;
        }
        IpaynowPlugin.getInstance().setCallResultReceiver(this).pay(orderInfo);
    }

    @Override
    public final void onIpaynowTransResult(ResponseParams responseParams) {
        String message = responseParams.respMsg;
        if ("00".equals(responseParams.respCode)) {
            PaymentRouter.getInstance().notifyResult(0, message);
        } else if ("01".equals(responseParams.respCode)) {
            PaymentRouter.getInstance().notifyResult(-110210, StringUtil.isEmpty(message) ? "用户取消支付" : message);
        } else {
            PaymentRouter.getInstance().notifyResult(-110206, StringUtil.isEmpty(message) ? "支付失败" : message);
        }
    }
}
