package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * a section delegate for browser, declares the web abilities
 */
public interface WebSection {

    Activity getActivity();

    /**
     * inject interface into js context
     *
     * @param jsObject  object to inject
     * @param name object alias
     */
    void addJsInterface(Object jsObject, String name);

    /**
     * post task to the web view
     *
     * @param task runnable task
     */
    void post(Runnable task);

    /**
     * set web title
     *
     * @param title new title
     */
    void setTitle(String title);

    /**
     * setup web/js secondary delegation measures
     *
     * @param delegate delegate instance
     */
    void setClientDelegate(WebViewClientDelegate delegate);

    /**
     * setup web page events listener
     *
     * @param listener specific events
     */
    void setPageListener(WebEventListener listener);

    /**
     * setup web download listener
     *
     * @param listener download listener
     */
    void setDownloadListener(WebDownloadListener listener);

    /**
     * setup web chrome listener
     *
     * @param listener specific web chrome events
     */
    void setChromeListener(WebChromeListener listener);

    void resume();

    void loadUrl(String url);

    void pause();

    void evaluateJavascript(String script);

    void pauseWebView();

    void destroy();

    void setSoftwareLayer();

    void setTransparentBackground();

    String getUrl();

    void loadConfiguredUrl();

    boolean canGoBack();

    void goBack();

    Context getContext();

    void reload();

    void hideScrollBar();

    void disableWideViewPort();
}
