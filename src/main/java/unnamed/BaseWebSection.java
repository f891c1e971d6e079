/*
 * Wraps a platform WebView taken from a layout stub and serves as the WebSection that js modules
 * and callers drive. The constructor configures the view and builds a WebViewClientDelegate
 * through WebSetupBuilder. It names this section as both the delegate's fallback URL provider and
 * its page listener, and adds a CommonJsModule. The section then forwards page events to whatever
 * listener setPageListener installed. Lifecycle calls pass to the view and to that delegate, and
 * destroy tears down the view before the delegate destroys each module.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenrelor.syb.R;

import org.json.JSONObject;

/**
 * base web section, inflates the web view from the layout stub, configures it
 * and forwards lifecycle, page events and js modules to the client delegate.
 */
public abstract class BaseWebSection implements FallbackUrlProvider, WebEventListener, WebSection {

    protected String tag = this.getClass().getSimpleName();

    protected FragmentActivity activity;

    protected String title = "";
    protected View errorView;
    protected ToolbarActions titleBar;

    protected WebView webView;
    protected WebConfig config;

    /**
     * The delegate is built in the constructor and holds the js bridge and its modules, so pause,
     * resume and destroy reach the modules through it.
     */
    private WebViewClientDelegate bridge;

    /**
     * Receives the page events this section gets as the delegate's listener. It is null until
     * setPageListener is called, and events are dropped while it is null.
     */
    private WebEventListener pageListener;

    private JSONObject pendingParams = new JSONObject();

    /**
     * The byte argument only separates this constructor from the public one, which passes zero.
     * The parent view must contain the stub for the chosen type, or a RuntimeException is thrown.
     */
    private BaseWebSection(FragmentActivity activity, View parentView,
                           ToolbarActions titleBar, WebConfig config, byte r) {
        View viewRoot;
        // Type 2 inflates the stub with id viewStubX5, and any other type inflates the one with id
        // viewStub.
        if (config.type == 2) {
            ViewStub viewStub = ((ViewStub) parentView.findViewById(R.id.viewStubX5));
            if (viewStub == null) {
                throw new RuntimeException("have you layout xml include 'section_web_view.xml' file");
            }

            viewRoot = viewStub.inflate();

        } else {
            ViewStub viewStub = ((ViewStub) parentView.findViewById(R.id.viewStub));
            if (viewStub == null) {
                throw new RuntimeException("have you layout xml include 'section_web_view.xml' file");
            }

            viewRoot = viewStub.inflate();
        }

        this.activity = activity;
        // The inflated root is cast directly, so the stub's layout must have a WebView as its
        // root.
        this.webView = (WebView) viewRoot;
        this.titleBar = titleBar;
        this.errorView = null;
        this.config = config;
        // Only a non-empty URL is normalized. The result is written back into the shared config,
        // so getUrl and loadConfiguredUrl see the normalized form.
        if(!TextUtils.isEmpty(config.url)){
             this.config.url =  UrlUtil.normalizeUrl(config.url);
        }

        Logger.i(tag,"url = "+this.config.url);
        if (titleBar != null) {
            titleBar.onRetry();
            titleBar.setIconRes(17);
            titleBar.setVisible(this.config.showToolbar);
        }

        /* Config webView */
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        /* default web font size */
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        /* enable cache */
        WebSettings wSetting = webView.getSettings();
        wSetting.setCacheMode(WebSettings.LOAD_DEFAULT); // default mode
        // The app cache lives in the web-cache directory with a limit of 8388608 bytes, which is 8
        // × 1024 × 1024.
        wSetting.setAppCachePath(ScreenAdapter.getPathManager().getDirectory("web-cache"));
        wSetting.setAppCacheMaxSize(8388608L);
        wSetting.setDomStorageEnabled(true);
        wSetting.setAppCacheEnabled(true);
        wSetting.setAllowFileAccess(true); /* enable load from file url */

        wSetting.setNeedInitialFocus(true);
        wSetting.setSupportMultipleWindows(true); /* open multi window */
        wSetting.setAllowContentAccess(true); /* enable get content by provider */

        wSetting.setAppCacheEnabled(true);
        wSetting.setDatabaseEnabled(true);
        wSetting.setDomStorageEnabled(true);

        wSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        wSetting.setSaveFormData(true);
        wSetting.setUseWideViewPort(true);
        wSetting.setLoadWithOverviewMode(true); //适应屏幕
        // On API 21 and later, compatibility mode lets a secure page still load some insecure
        // content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            ApplicationInfo appInfo = this.activity.getApplicationInfo();
            // Remote debugging is switched on only when the application flags mark the build
            // debuggable, and only from API 19, where the call exists.
            if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                /* web contents debugging only for debuggable builds */
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        Logger.i(tag, "enableJS :" + webView.getSettings().getJavaScriptEnabled() +
                        ",enableDomStorage:" + webView.getSettings().getDomStorageEnabled() +
                        ",enableDatabseStorage :" + webView.getSettings().getDatabaseEnabled()
        );


        // Order matters here. The builder creates the delegate, addModule installs the js bridge
        // on this view, and only then is the delegate wrapped into the view client, so the bridge
        // and the client share one delegate.
        WebSetupBuilder settings = new WebSetupBuilder(this);
        settings.setFallbackProvider(this);
        settings.setPageListener(this);
        /* load js interface */
        Logger.d(tag, "load js");
        settings.addModule(new CommonJsModule(this.activity, this, this.config));
        bridge = settings.delegate;
        setClientDelegate(bridge);
    }

    public BaseWebSection(FragmentActivity activity, View parentView,
                          ToolbarActions titleBar, WebConfig config) {
        // Public entry point; it delegates to the private constructor with a zero marker.
        this(activity, parentView, titleBar, config, (byte) 0);
    }

    @Override
    public final Context getContext() {
        return this.activity;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final String getFallbackUrl(int errorCode) {
        String url = "";
        if (errorCode == -11) {//SSL error
            url = "";
        } else if (errorCode == -2 || errorCode == -1 || errorCode == -8) {//host lookup, unknown or timeout error
            url = "";
        }
        return url;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public final void addJsInterface(Object jsInterface, String interfaceName) {
        webView.addJavascriptInterface(jsInterface, interfaceName);
    }

    @Override
    public final void resume() {
        // Resumes the view first and then the delegate, which visits its modules. pause only
        // reaches the delegate, and pauseWebView pauses the view itself.
        webView.onResume();
        if (bridge != null) {
            bridge.onResume();
        }
    }

    @Override
    public final void pause() {
        if (bridge != null) {
            bridge.onPause();
        }
    }

    @Override
    public final void pauseWebView() {
        webView.onPause();
    }

    @Override
    public final void destroy() {
        if (webView != null) {
            // The view is detached from its parent before it is destroyed.
            ViewGroup vg = (ViewGroup) (webView.getParent());
            if (vg != null) {
                vg.removeView(webView);
            }
            // These clean-up steps are best effort: an exception from any of them is swallowed, so
            // the destroy call below still runs.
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

        // The delegate then destroys every registered module and removes it from the module map.
        if (bridge != null) {
            bridge.onDestroy();
        }
    }

    @Override
    public final void setSoftwareLayer() {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void setTransparentBackground() {
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final String getUrl() {
        // Returns the configured, normalized start URL, not the page currently shown.
        return this.config.url;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public final void loadConfiguredUrl() {
        loadUrl(this.config.url);
    }

    @Override
    public final void loadUrl(String url) {
        Logger.d(tag, "loading " + url);
        webView.loadUrl(url);
    }

    @Override
    public final void setChromeListener(WebChromeListener listener) {
        webView.setWebChromeClient(new ChromeClientAdapter(listener));
    }

    @Override
    public final void setClientDelegate(WebViewClientDelegate delegate) {
        webView.setWebViewClient(new ViewClientAdapter(delegate));
    }

    @Override
    public final void setDownloadListener(WebDownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    @Override
    public final boolean canGoBack() {
        // Back navigation needs both page history and the config flag. With allowGoBack false,
        // callers see false even when the view has history.
        return webView.canGoBack() && config.allowGoBack;
    }

    @Override
    public final void goBack() {
        webView.goBack();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public final void evaluateJavascript(String script) {
        // The script result is discarded by passing no result callback; this call needs API 19.
        webView.evaluateJavascript(script, null);
    }

    @Override
    public final void post(Runnable task) {
        // Runs the task on the view's message queue, which is how NamedJsCallback gets its script
        // calls run by the view.
        webView.post(task);
    }

    @Override
    public final void setPageListener(WebEventListener listener) {
        this.pageListener = listener;
    }

    @Override
    public final void reload() {
        webView.reload();
    }

    @Override
    public final void hideScrollBar() {
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public final void disableWideViewPort() {
        webView.getSettings().setUseWideViewPort(false);
    }

    @Override
    public final void onPageStarted(String url, Bitmap icon) {
        // As the delegate's listener, this section relays each page event to its own listener when
        // one is set.
        if (this.pageListener != null) {
            this.pageListener.onPageStarted(url, icon);
        }
    }

    @Override
    public final void onPageFinished(String url) {
        if (this.pageListener != null) {
            this.pageListener.onPageFinished(url);
        }
    }

    @Override
    public final void onError(int errorCategory, String description, String url) {
        if (this.pageListener != null) {
            this.pageListener.onError(errorCategory, description, url);
        }
    }
}
