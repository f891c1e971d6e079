/*
 * WebView client for the task detail activity. It sends each URL being navigated to back into the
 * same WebView through loadUrl. On a certificate error it asks the configuration service whether
 * it is running as a debug service.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;

public final class GameTaskDetailWebViewClient extends WebViewClient {
    final GameTaskDetailActivity activity;

    public GameTaskDetailWebViewClient(GameTaskDetailActivity gameTaskDetailActivity) {
        this.activity = gameTaskDetailActivity;
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (ManagerRegistry.findManager(ConfigService.class).isDebugService()) {
            sslErrorHandler.proceed();
        } else {
            sslErrorHandler.cancel();
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return false;
    }
}
