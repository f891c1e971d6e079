/*
 * Hosts a full-screen WebView with the toolbar and status bar hidden, and loads the URL passed in
 * the launching intent's "webview_activity_target_url" extra. onActivityCreate sets up the layout,
 * the back and reload buttons and the WebView settings, then registers a JsBridge under
 * "TTJSBridge" and installs FullScreenWebViewClient. Each JavaScript interface added through
 * addJsInterface is also recorded in jsInterfaces, so onDestroy can remove each one by name before
 * tearing the WebView down. Static accessors give other classes this activity's fields, the target
 * URL, the current page URL and a reload routine.
 */
package com.fenrelor.syb.client.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenrelor.syb.app.toolbar.activity.WebViewActivity;
import com.fenrelor.syb.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ShareToolbarMenu;
import unnamed.FullScreenWebViewClient;
import unnamed.JsBridge;
import unnamed.JsEvent;
import unnamed.JsEventHandler;
import unnamed.Logger;
import unnamed.ReloadButtonListener;
import unnamed.StringUtil;
import unnamed.WebViewBackListener;

/**
 * 全屏的webview 界面
 */
public class FullScreenWebViewActivity extends WebViewActivity implements JsEventHandler {

    /**
     * Looked up once in onActivityCreate and read by other classes only through
     * getFailedTipsContainer.
     */
    private View failedTipsContainer;
    public WebView webView;
    /**
     * Maps each interface name to the object registered under it. A repeated name replaces the
     * earlier entry, so onDestroy removes that name once.
     */
    private Map<String, Object> jsInterfaces;

    @Override
    public final void dispatchEvent(JsEvent jsEvent) {
        // Runs the event directly on whichever thread calls dispatchEvent, with no queuing here.
        jsEvent.execute();
    }

    @Override
    public void configTitleBar(ShareToolbarMenu toolbar) {
        toolbar.setVisible(false);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_web_view);
        failedTipsContainer = findViewById(R.id.failed_tips_container);
        View reloadButton = findViewById(R.id.reload_button);
        webView = (WebView) findViewById(R.id.webview);
        findViewById(R.id.back_button).setOnClickListener(new WebViewBackListener(this));
        reloadButton.setOnClickListener(new ReloadButtonListener(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The map must exist before addJsInterface runs, because that method records the bridge in
        // it.
        if (jsInterfaces == null) {
            jsInterfaces = new HashMap<>();
        }
        addJsInterface(new JsBridge(this, this, webView), "TTJSBridge");
        webView.setWebViewClient(new FullScreenWebViewClient(this));
        Intent intent = getIntent();
        String targetUrl = intent.getStringExtra("webview_activity_target_url");
        // With a null or empty extra nothing is loaded, and the WebView stays blank.
        if (!StringUtil.isEmpty(targetUrl))
            webView.loadUrl(targetUrl);
    }

    @SuppressLint("JavascriptInterface")
    public final void addJsInterface(Object object, String name) {
        // webView must already be assigned in onActivityCreate, or this call throws a
        // NullPointerException.
        webView.addJavascriptInterface(object, name);
        if(jsInterfaces == null)
            jsInterfaces = new HashMap<>();
        jsInterfaces.put(name, object);
    }

    @Override
    protected final boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // Stops any load still in progress while the activity is in the background.
        webView.stopLoading();
    }

    @Override
    public void onDestroy() {
        Logger.debug(logTag, "onDestroy");
        // Relies on onActivityCreate having created the map. Each interface is removed by its
        // recorded name before the WebView is destroyed.
        Set<Map.Entry<String, Object>> sets = jsInterfaces.entrySet();
        for (Map.Entry<String, Object> entry : sets) {
            webView.removeJavascriptInterface(entry.getKey());
        }
        webView.stopLoading();
        webView.clearFormData();
        webView.clearAnimation();
        webView.clearDisappearingChildren();
        webView.clearView();
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroyDrawingCache();
        webView.removeAllViews();
        webView.freeMemory();
        webView.destroy();
        // Clearing the field makes getUrl return null and reloadWebView do nothing once the
        // activity is destroyed.
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own page history, and closes the activity only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static String getLogTag(FullScreenWebViewActivity activity) {
        return activity.logTag;
    }

    public static String getTitle(FullScreenWebViewActivity activity) {
        return activity.logTag;
    }

    public static String getTargetUrl(FullScreenWebViewActivity activity) {
        return activity.getIntent().getStringExtra("webview_activity_target_url");
    }

    public static Map getJsInterfaces(FullScreenWebViewActivity activity) {
        return activity.jsInterfaces;
    }

    public static String getUrl(FullScreenWebViewActivity activity) {
        return activity.webView != null ? activity.webView.getUrl() : null;
    }

    public static View getFailedTipsContainer(FullScreenWebViewActivity activity){
        return activity.failedTipsContainer;
    }

    public static void reloadWebView(FullScreenWebViewActivity activity) {
        if (activity.webView != null) {
            activity.webView.stopLoading();
            // Passing false clears only the in-memory cache and keeps the disk cache before
            // reloading.
            activity.webView.clearCache(false);
            activity.webView.reload();
        }
    }
}
