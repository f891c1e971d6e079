/*
 * Bridges a ResultCallback of URI arrays to the smtt SDK's ValueCallback. The array is passed
 * through unchanged, and accept does nothing when the wrapped callback is null.
 */
package unnamed;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

final class TencentFileChooserCallback implements ResultCallback<Uri[]> {

    final TencentChromeClient chromeClient;
    final ValueCallback callback;

    TencentFileChooserCallback(TencentChromeClient chromeClient, ValueCallback callback) {
        this.chromeClient = chromeClient;
        this.callback = callback;
    }

    @Override
    public final void accept(Uri[] result) {
        if (callback != null)
            callback.onReceiveValue(result);
    }
}
