/*
 * Web view client for the task description page. SSL errors proceed only when the config service
 * reports a debug service and are cancelled otherwise. Link navigation reloads the tapped URL
 * inside the same web view.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GameTaskWebViewClient extends WebViewClient {
    final GameTaskAdapter adapter;

    GameTaskWebViewClient(GameTaskAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (ManagerRegistry.findManager(ConfigService.class).isDebugService()) {
            handler.proceed();    //调试环境下忽略证书错误
        } else {
            handler.cancel();
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);    //根据传入的参数再去加载新的网页
        return false;    //表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
    }
}
