/*
 * Adapts an array-based chooser result to the single-URI ValueCallback of the openFileChooser
 * path. Only the first URI is passed on, so an array holding a and b delivers a.
 */
package unnamed;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

final class SingleFileChooserCallback implements ResultCallback<Uri[]> {

    final TencentChromeClient chromeClient;
    final ValueCallback callback;

    SingleFileChooserCallback(TencentChromeClient chromeClient, ValueCallback callback) {
        this.chromeClient = chromeClient;
        this.callback = callback;
    }

    @Override
    public final void accept(Uri[] result) {
        if (callback != null)
            // A cancelled chooser answers with no file.
            callback.onReceiveValue(result != null && result.length > 0 ? result[0] : null);
    }
}
