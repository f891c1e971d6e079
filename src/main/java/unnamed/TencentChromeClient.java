/*
 * Adapts the smtt SDK's WebChromeClient to a WebChromeListener, forwarding title and progress
 * changes and routing file choosers through ResultCallback wrappers. Unlike ChromeClientAdapter,
 * title and progress changes are not passed to the superclass. Both the array-based
 * onShowFileChooser and the single-URI openFileChooser open the listener's chooser; the latter
 * uses SingleFileChooserCallback, so only one URI comes back. Console messages are reported as not
 * handled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class TencentChromeClient extends WebChromeClient {

    private final WebChromeListener listener;

    public TencentChromeClient(WebChromeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (listener != null) {
            listener.onReceivedTitle(title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        if (listener != null) {
            String message = cm.message();
            String sourceId = cm.sourceId();
            int lineNumber = cm.lineNumber();
            String level = cm.messageLevel().toString();
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    /**
     * When the listener returns true, it owns valueCallback and answers it later through
     * TencentFileChooserCallback. Without a listener, the SDK's default handling decides.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (listener != null) {
            ResultCallback<Uri[]> fileChooserResultCallback = new TencentFileChooserCallback(this, valueCallback);
            return listener.onShowFileChooser(fileChooserResultCallback);
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }



    /**
     * This callback has no return value, so the listener's boolean is dropped, and without a
     * listener nothing opens.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (listener != null) {
            ResultCallback<Uri[]> fileChooserResultCallback = new SingleFileChooserCallback(this, valueCallback);
            listener.onShowFileChooser(fileChooserResultCallback);
        }
    }
}
