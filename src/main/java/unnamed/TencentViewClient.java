/*
 * Forwards the smtt WebView's client callbacks to a WebViewClientDelegate: URL overriding, page
 * start and finish, and load errors are passed on. Each resource load calls the delegate class's
 * static clearState. SSL errors proceed only when ConfigService reports a debug service and are
 * cancelled otherwise. The delegate must not be null, because the forwarding methods call it
 * without a check.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * WebView WebViewClient 回调适配器，对回调进行统一化处理
 */
public final class TencentViewClient extends WebViewClient {

    private WebViewClientDelegate handler;

    public TencentViewClient(WebViewClientDelegate delegate) {
        this.handler = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The delegate decides the load: returning true stops the WebView from loading the URL
        // itself.
        return handler.shouldOverrideUrl(url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // clearState is static, so it does not depend on which delegate this client holds. It runs
        // for every subresource, not just the main page.
        WebViewClientDelegate.clearState();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        this.handler.onError(errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.handler.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.handler.onPageFinished(url);
    }
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 仅调试服务下忽略证书错误
        if (ManagerRegistry.findManager(ConfigService.class).isDebugService())
            sslErrorHandler.proceed();
        else
            sslErrorHandler.cancel();
    }
}
