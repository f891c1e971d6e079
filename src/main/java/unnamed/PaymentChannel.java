/*
 * One payment provider's entry point, stored by type in ChannelRegistry.
 */
package unnamed;

import android.app.Activity;

public abstract interface PaymentChannel {
    public abstract void pay(Activity activity, String paramString, PaymentCallback<String> payCallback);
}
