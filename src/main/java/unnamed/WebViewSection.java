/*
 * Wraps an smtt WebView inflated from a ViewStub as a WebSection. The constructor picks the stub
 * from the config type, normalizes the configured URL, prepares the toolbar and WebView settings,
 * and then uses a WebSetupBuilder to register CommonJsModule. The builder's WebViewClientDelegate
 * is installed through setClientDelegate. The section passes itself to the builder as fallback-URL
 * provider and page listener. Its onPageStarted, onPageFinished and onError relay to the
 * WebEventListener set through setPageListener. Resume and destroy reach both the WebView and the
 * delegate, and destroy leaves the WebView unusable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.fenrelor.syb.R;

public class WebViewSection implements FallbackUrlProvider, WebEventListener,
        WebSection {

    public static final String TAG = WebViewSection.class.getSimpleName();

    private final WebView webView;
    /**
     * Toolbar actions despite the field's name. They may be null, and each use checks for that.
     */
    private final ToolbarActions loadingView;
    private final WebConfig config;
    private final FragmentActivity activity;
    private WebViewClientDelegate client;
    /**
     * Holds the last title passed to setTitle.
     */
    private String pageUrl;
    /**
     * Target of relayed page events. It stays null until setPageListener is called, and events are
     * dropped until then.
     */
    private WebEventListener listener;

    public WebViewSection(FragmentActivity activity, View root,
                          ToolbarActions toolbarActions, WebConfig cfg) {

        View view = null;

        // Type 2 selects the overlay stub and any other type uses the standard stub. A missing
        // stub means the layout does not include the section file, and construction fails with a
        // RuntimeException.
        if (cfg.type == 2) {
            ViewStub stub = (ViewStub) root.findViewById(R.id.overlay_web_stub);
            if (stub == null) {
                throw new RuntimeException(
                        "have you layout xml include 'section_web_view.xml' file");
            }
            // A ViewStub can be inflated only once, because it removes itself from the hierarchy,
            // so a second section built on the same root finds no stub and throws.
            view = stub.inflate();
        } else {
            ViewStub stub = (ViewStub) root.findViewById(R.id.web_stub);
            if (stub == null) {
                throw new RuntimeException(
                        "have you layout xml include 'section_web_view.xml' file");
            }
            view = stub.inflate();
        }

        this.activity = activity;
        // The cast requires the stub's layout root to be the smtt WebView. Any other root throws
        // ClassCastException.
        this.webView = (WebView) view;
        this.loadingView = toolbarActions;
        this.config = cfg;
        // A null or empty URL is left untouched. Normalization writes back into the config object,
        // so the caller's WebConfig also sees the normalized URL.
        if (!TextUtils.isEmpty(this.config.url)) {
            this.config.url = UrlUtil.normalize(this.config.url);

        }
        Logger.debug(TAG, "url = " + this.config.url);

        // Toolbar setup runs only when actions were supplied, and visibility follows
        // config.showToolbar.
        if (this.loadingView != null) {
            this.loadingView.onRetry();
            this.loadingView.setIconRes(17);
            this.loadingView.setVisible(this.config.showToolbar);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Text zoom is a percentage, so 100 keeps page text at its authored size whatever the
        // system font scale.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 根本不使用缓存

        WebSettings webviewSettings = webView.getSettings();
        // This replaces the LOAD_NO_CACHE mode set a few lines above, so pages load with default
        // caching.
        webviewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webviewSettings.setAppCachePath(ScreenAdapter.getPathManager().getDirectory("web-cache"));
        // 8 * 1024 * 1024 caps the application cache at 8388608 bytes.
        webviewSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webviewSettings.setDomStorageEnabled(true);
        webviewSettings.setAppCacheEnabled(true);
        webviewSettings.setAllowFileAccess(true);
        webviewSettings.setNeedInitialFocus(true);
        webviewSettings.setSupportMultipleWindows(true);
        webviewSettings.setAllowContentAccess(true);

        webviewSettings.setAppCacheEnabled(true);
        webviewSettings.setDatabaseEnabled(true);
        webviewSettings.setDomStorageEnabled(true);
        webviewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webviewSettings.setSaveFormData(true);
        webviewSettings.setUseWideViewPort(true);
        webviewSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式: 混合内容中的脚本被拦截
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // The check masks FLAG_DEBUGGABLE out of the application flags. The static call on
        // android.webkit.WebView turns on content debugging for platform WebViews in the whole
        // process, and it stays on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 调试版本开启WebView调试
            boolean debug = ((this.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            if (debug) {
                android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            }
        }


        Logger.debug(TAG, "enableJS :" + webView.getSettings().getJavaScriptEnabled()
                + ",enableDomStorage:" + webView.getSettings().getDomStorageEnabled()
                + ",enableDatabseStorage :" + webView.getSettings().getDatabaseEnabled());

        // The builder receives this section three times: as the section it sets up, as the
        // fallback provider and as the page listener. CommonJsModule gets the activity, this
        // section and the config.
        WebSetupBuilder builder = new WebSetupBuilder(this);
        builder.setFallbackProvider(this);
        builder.setPageListener(this);
        Logger.info(TAG, "load js");
        builder.addModule(new CommonJsModule(this.activity, this, this.config));
        // The delegate is kept for the resume, pause and destroy forwarding, and is installed as
        // the WebViewClient wrapped in a TencentViewClient.
        this.client = builder.delegate;
        setClientDelegate(client);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }


    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void addJsInterface(Object jsModule, String jsBridgeName) {
        webView.addJavascriptInterface(jsModule, jsBridgeName);
    }

    @Override
    public void loadConfiguredUrl() {
        // Loads config.url, which the constructor already normalized when it was non-empty.
        loadUrl(config.url);
    }

    @Override
    public void loadUrl(String url) {
        Logger.info(TAG, "loading " + url);
        webView.loadUrl(url);
    }

    /**
     * Returns the configured URL, not the address currently shown in the WebView.
     */
    @Override
    public String getUrl() {
        return this.config.url;
    }

    @Override
    public void setTitle(String title) {
        this.pageUrl = title;
        if (loadingView != null) {
            this.loadingView.setTitle(title);
        }
    }

    /**
     * The WebView resumes first, then the delegate if there is one.
     */
    @Override
    public void resume() {
        webView.onResume();
        if (client != null)
            client.onResume();
    }

    @Override
    public void pauseWebView() {
        webView.onPause();
    }

    /**
     * The WebView is detached from its parent before teardown. Clients are cleared and JavaScript
     * disabled, so no callbacks or scripts run during cleanup. Any exception from the clearing
     * calls is caught, so webView.destroy and the delegate's onDestroy still run. Nothing may use
     * the WebView afterwards.
     */
    @Override
    public void destroy() {
        if (this.webView != null) {
            ViewGroup vg = (ViewGroup) webView.getParent();
            if (vg != null)
                vg.removeView(webView);
            try {
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.getSettings().setJavaScriptEnabled(false);
                webView.stopLoading();
                webView.clearCache(false);
                webView.clearFormData();
                webView.clearAnimation();
                webView.clearDisappearingChildren();

                webView.clearView();
                webView.clearHistory();
                webView.destroyDrawingCache();
                webView.removeAllViews();
                webView.freeMemory();
            } catch (Exception e) {

            }

            webView.destroy();
        }

        if (client != null) {
            client.onDestroy();
        }
    }

    /**
     * Back navigation is offered only when the WebView has history and config.allowGoBack is set.
     * goBack does not check allowGoBack, so callers must consult canGoBack first.
     */
    @Override
    public boolean canGoBack() {
        return webView.canGoBack() && config.allowGoBack;
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    /**
     * Pauses only the delegate. The WebView itself is paused separately through pauseWebView.
     */
    @Override
    public void pause() {
        if (client != null) {
            client.onPause();
        }
    }

    @Override
    public void setPageListener(WebEventListener listener) {
        this.listener = listener;

    }

    /**
     * Each call installs a new TencentChromeClient, replacing any earlier chrome client.
     */
    @Override
    public void setChromeListener(WebChromeListener listener) {
        webView.setWebChromeClient(new TencentChromeClient(listener));
    }

    /**
     * Replaces the WebViewClient with a wrapper around the given handler. The delegate kept in
     * client still receives the lifecycle calls, even if a different handler is passed here.
     */
    @Override
    public void setClientDelegate(WebViewClientDelegate handler) {
        webView.setWebViewClient(new TencentViewClient(handler));
    }

    @Override
    public void setDownloadListener(WebDownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    @Override
    public void evaluateJavascript(String script) {
        // The script's result is discarded because no ValueCallback is passed.
        webView.evaluateJavascript(script, null);
    }

    @Override
    public void post(Runnable runnable) {
        webView.post(runnable);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void hideScrollBar() {
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void setSoftwareLayer() {

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setTransparentBackground() {
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void disableWideViewPort() {
        webView.getSettings().setUseWideViewPort(false);
    }

    // 根据错误码返回重试的url
    @Override
    public String getFallbackUrl(int errorCode) {

        // Every branch returns an empty string, so the SSL handshake, host lookup, unknown and
        // timeout codes get the same result as any other code.
        if (errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
            return "";
        }
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_UNKNOWN
                || errorCode == WebViewClient.ERROR_TIMEOUT) {

            return "";
        }

        return "";
    }

    /**
     * Page events are relayed only after a listener has been set; until then they are dropped. The
     * same holds for onPageFinished and onError below.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (listener != null)
            listener.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(String url) {
        if (listener != null)
            listener.onPageFinished(url);
    }

    @Override
    public void onError(int errorCode, String errorDescription, String failingUrl) {
        if (listener != null)
            listener.onError(errorCode, errorDescription, failingUrl);
    }
}
