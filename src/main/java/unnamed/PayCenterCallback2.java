/*
 * Handles the reply to orderInner. On success it shows the pay center for the returned PayInfo in
 * the given activity. On failure, or when the activity is missing, it releases the pending order
 * through the manager so the original caller is answered.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.PayInfo;

final class PayCenterCallback2 extends RequestCallback2 {
    final H5gManager outer;
    final FragmentActivity activity;

    PayCenterCallback2(H5gManager outer, FragmentActivity activity) {
        super(null);
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void onResult(int errCode, String elapsedTime, Object... result) {
        UiUtils.dismissLoadingDialog();

        if (errCode == 0) {
            if (this.activity == null) {
                Logger.error("H5gManager", "wtf! orderInner error => user cancel.");
                this.outer.userCancelPay();
            } else {
                PayInfo payInfo = (PayInfo) result[0];
                // On success the message slot carries the server time in seconds as decimal text,
                // converted here to milliseconds, e.g. "12" gives 12000; non-numeric text would
                // make parseLong throw.
                payInfo.setServerTime(Long.parseLong(elapsedTime) * 1000L);
                (new Object[1])[0] = payInfo.toString();
                Logger.dump();
                PayCenterFragment.newInstance(payInfo).show(this.activity.getSupportFragmentManager(), "payCenterFragment");
                Logger.info("H5gManager", "open pay center success");
            }
        } else {
            Logger.warn("H5gManager", "wtf! orderInner error,code=%d, msg=%s", errCode, elapsedTime);
            // The error code and message are passed on unchanged to the pending order's callback.
            this.outer.releaseOrderCallbackOnFail(errCode, elapsedTime);
        }
    }
}
