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
            callback.onReceiveValue(result[0]);
    }
}
