/*
 * Base web screen: onCreate registers a WebRefreshListener, then onActivityCreate sets the layout,
 * finds the progress, error and retry views, inflates an optional extra layout, builds the
 * WebSection through WebViewFactory, attaches a WebClientDelegate and loads the configured URL.
 * Subclasses change it by overriding the layout-id and progress-visibility methods and the empty
 * page hooks. Lifecycle calls and Back are forwarded to the WebSection when it exists, and a
 * file-chooser result is handed to filePathCallback.
 */
package com.fenrelor.syb.client.web.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.WebViewActivity;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.Random;

import unnamed.WebRefreshListener;
import unnamed.Logger;
import unnamed.ProgressSimulator;
import unnamed.ResultCallback;
import unnamed.RetryClickListener;
import unnamed.ShareToolbarMenu;
import unnamed.StatisticsUtil;
import unnamed.ToolbarActions;
import unnamed.PageChromeListener;
import unnamed.WebClientDelegate;
import unnamed.WebConfig;
import unnamed.WebEventListener;
import unnamed.WebSection;
import unnamed.WebViewFactory;
import unnamed.PageEventListener;

public abstract class BaseWebViewActivity extends WebViewActivity{
    public boolean webReady;
    protected View retryView;
    public ProgressBar progressBar;
    public WebSection webView;
    protected WebEventListener webEventListener = new PageEventListener(this);
    protected WebConfig webConfig;
    public View errorView;
    public Handler handler = new Handler();
    public Runnable pendingRunnable = new ProgressSimulator(this);
    public Random random;
    /**
     * Read and cleared in onActivityResult; cameraPath is the result used when the returned intent
     * has no data.
     */
    public ResultCallback<Uri[]> filePathCallback;
    public String cameraPath;


    @Override
    public void configTitleBar(ShareToolbarMenu menu){
        menu.setVisible2(true);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvent();
    }

    @Override public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The layout must be set before initViews and initOthersView look up views in it.
        setContentView(getLayoutResId());
        initViews();
        initOthersView();
        initTTWebView();
        // webView stays null if initTTWebView caught an exception; returning here skips the client
        // delegate and the load, which both need it.
        if (webView == null) return;
        initWebConfig();
        loadUrl();
    }

    protected void initEvent() {
        EventCenter.addHandlerWithSource(this,new WebRefreshListener(this));
    }


    protected void initOthersView() {
        ViewStub stub = (ViewStub) findViewById(R.id.others_layout_vs);
        if (stub != null) {
            int layoutId = getOthersLayoutResId();
            // The default getOthersLayoutResId returns 0, which leaves the stub uninflated; a
            // subclass returning a layout id gets that layout inflated in place of the stub.
            if (layoutId != 0) {
                stub.setLayoutResource(layoutId);
                stub.inflate();
            }
        }
    }

    public void setWebViewFullScreen(boolean isFullScreen) {
        getToolbar().setVisible(!isFullScreen);
        if (isFullScreen) {
            setStatusBarTranslucentUpperAPI19();
        }else{
            resetStatusBarTranslucent();
        }
    }

    protected int getOthersLayoutResId() {
        return 0;
    }

    protected int getLayoutResId() {
        return R.layout.activity_web_fragment;
    }

    protected int getOriginalWebViewId() {
        return R.id.web_view;
    }

    @Override public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    public WebConfig getWebConfig() {
        // Built from the launching intent on the first call and cached, so later calls return that
        // same object.
        if (webConfig == null) {
            webConfig = new WebConfig(getIntent());
        }
        return webConfig;
    }

    /**
     * Any exception while creating the web section is swallowed and webView keeps its previous
     * value. onResume, onPause, onDestroy, onBackPressed and onActivityResult tolerate a null
     * webView.
     */
    protected void initTTWebView() {
        try {
            WebConfig config = getWebConfig();
            ToolbarActions toolbar = getToolbar();
            webView = WebViewFactory.create(this, contentView, toolbar, config);
            webView.setPageListener(webEventListener);
            webView.setChromeListener(new PageChromeListener(this));
        } catch (Exception ignored) {
        }
    }

    protected void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // progress_bar must exist in the layout, since unlike retryView it is not null-checked.
        progressBar.setVisibility(progressBarVisible() ? View.VISIBLE : View.GONE);
        errorView = findViewById(R.id.error_layout);
        retryView = findViewById(R.id.retry);
        if (retryView != null) {
            retryView.setOnClickListener(new RetryClickListener(this));
        }
    }

    public WebSection getWebView() {
        return webView;
    }

    protected void loadUrl() {
        // Called only after onActivityCreate has checked that webView is non-null.
        webView.loadConfiguredUrl();
    }

    /**
     * The four empty methods from here are hooks a subclass can override for script injection and
     * for page start, finish and progress events.
     */
    public void onDynamicInjectJs() {
    }

    public void onPageStarted(String s, Bitmap icon) {
    }

    public void onPageFinished(String s) {
    }

    public void onProgressChanged(int newProgress) {
    }

    protected void initWebConfig(){
        webView.setClientDelegate(new WebClientDelegate(this));
    }

    @Override
    protected boolean willRemoveEventSourceOnPause() {
        return false;
    }

    protected boolean progressBarVisible() {
        return true;
    }

    @Override protected void onResume() {
        super.onResume();
        StatisticsUtil.onResume(this, logTag);
        if(webView != null) webView.resume();
    }

    @Override public void onPause() {
        super.onPause();
        StatisticsUtil.onPause(this, logTag);
        if(webView != null) webView.pauseWebView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override protected void onDestroy() {
        Logger.debug(logTag, "onDestroy");
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override public void onBackPressed() {
        // Back first walks the page history and leaves the screen only when there is nothing to go
        // back to or no WebSection.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the one answered through filePathCallback. A picked file yields a
            // one-element array from its URI string; with no returned data cameraPath is used;
            // with neither, null is delivered. The callback is cleared afterwards so it is
            // answered once.
            if (requestCode == 1) {
                if (filePathCallback == null) return;
                Uri[] results = null;
                if (data != null && data.getData() != null) {
                    String file = data.getDataString();
                    if (file != null) { //调用文件夹获取图片
                        results = new Uri[] { Uri.parse(file) };
                    }
                } else if (cameraPath != null) {   //调用相机后回调
                    results = new Uri[] { Uri.parse(cameraPath) };
                }
                filePathCallback.accept(results);
                filePathCallback = null;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancel delivers an empty array rather than null, and the callback is then cleared
            // so it is answered only once.
            if (filePathCallback != null) filePathCallback.accept(new Uri[0]);
            filePathCallback = null;
        }

        // Runs after every result, whatever its request or result code.
        if (webView != null) webView.pause();
    }



}
