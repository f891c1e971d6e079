/*
 * Starts an IPayNow payment: with no activity it reports -110201 to the callback, otherwise it
 * initializes the plugin with the activity and runs IpayNowTask with the order string.
 */
package unnamed;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;

public final class IpayNowChannel
        implements PaymentChannel {

    /**
     * Static, so the most recent paying activity is shared across all instances.
     */
    static Activity currentActivity = null;

    @Override
    public final void pay(Activity activity, String paramString, PaymentCallback<String> payCallback) {
        if (activity == null) {
            Logger.error("RSDK:IPayNow", "no start up activity for payment.");
            if (payCallback != null) {
                payCallback.onResult(-110201, "支付失败");
            }
        } else {
            currentActivity = activity;
            IpaynowPlugin.getInstance().init(currentActivity);
            new IpayNowTask().execute(new String[]{paramString});
        }

    }
}
