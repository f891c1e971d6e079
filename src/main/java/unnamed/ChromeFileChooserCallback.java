/*
 * Bridges a ResultCallback of URI arrays to a platform ValueCallback. The chosen array, including
 * null, is passed on unchanged, and accept does nothing when the wrapped callback is null.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

final class ChromeFileChooserCallback implements ResultCallback<Uri[]> {

    final ChromeClientAdapter chromeClient;
    final ValueCallback callback;

    ChromeFileChooserCallback(ChromeClientAdapter chromeClient, ValueCallback callback) {
        this.chromeClient = chromeClient;
        this.callback = callback;
    }

    @Override
    public final void accept(Uri[] result) {
        if (callback != null)
            callback.onReceiveValue(result);
    }
}
