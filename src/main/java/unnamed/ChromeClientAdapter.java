/*
 * Adapts the platform WebChromeClient to a WebChromeListener. Title and progress changes first go
 * to the superclass and then to the listener. File chooser requests are wrapped in a
 * ChromeFileChooserCallback, so the listener can answer later with the chosen URIs. Icon callbacks
 * do nothing, and console messages are reported as not handled by returning false. Each forwarding
 * step checks for a null listener, and the file chooser falls back to the superclass when there is
 * none.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView WebChromeClient 回调适配器，对回调进行统一化处理
 */
public final class ChromeClientAdapter extends WebChromeClient {

    private final WebChromeListener listener;

    public ChromeClientAdapter(WebChromeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null) {
            listener.onReceivedTitle(title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url,
                                       boolean precomposed) {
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
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }


    /**
     * The listener's boolean is returned as is. When it returns true, it takes over valueCallback
     * and must later deliver a result through the wrapper's accept, or the WebView keeps waiting
     * on that chooser.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (listener != null) {
            ResultCallback<Uri[]> fileChooserResultCallback = new ChromeFileChooserCallback(this, valueCallback);
            return listener.onShowFileChooser(fileChooserResultCallback);
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

}
