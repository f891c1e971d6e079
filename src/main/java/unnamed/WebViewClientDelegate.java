/*
 * Sits between the web view client and the section. It owns the js bridge with its modules, sends
 * some URLs to the app router, retries fallback URLs on load errors and relays page events to its
 * listener. WebSetupBuilder fills pageListener, fallbackProvider and jsBridge before the delegate
 * is attached. Any of the three may be null, and each use checks first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrelor.syb.util.NavigationUtil;

import java.util.Iterator;

/**
 * delegate for web client events: keeps the js bridge and its modules,
 * retries fall back urls on errors and forwards page events to the listener.
 */
public class WebViewClientDelegate {

    public static final String TAG = WebViewClientDelegate.class.getSimpleName();
    WebEventListener pageListener;
    FallbackUrlProvider fallbackProvider;
    WebSection webSection;
    JsBridge jsBridge;
    /**
     * Counts fallback loads over the delegate's life; only onError changes it.
     */
    private int retryCount = 0;

    public WebViewClientDelegate(WebSection webSection) {
        this.webSection = webSection;
    }

    public final void onResume() {

        if (jsBridge != null) {
            for (JsModule module : jsBridge.moduleMap.modules.values()) {
                /* modules take no action on resume */
            }
        }
    }

    public final void onPause() {
        if (jsBridge != null) {
            for (JsModule module : jsBridge.moduleMap.modules.values()) {
                /* modules take no action on pause */
            }
        }
    }

    /**
     * Destroys each module and removes it through the iterator, the form of removal that does not
     * break the ongoing iteration, leaving the map empty.
     */
    public final void onDestroy() {
        if (jsBridge != null) {

            Iterator<JsModule> it = jsBridge.moduleMap.modules.values().iterator();
            while (it.hasNext()) {
                JsModule module = it.next();
                module.destroy();
                it.remove();
            }
        }
    }

    public boolean shouldOverrideUrl(String url) {
        // The decoded form is used only for the log; the checks below use the raw URL.
        String data = Uri.decode(url);
        Logger.i(TAG, "data = " + data);
        // URLs starting with tzsy go to UriRouter, and its result decides whether the view skips
        // loading them. Any other URL returns false and loads normally.
        if (url.startsWith("tzsy")) {
            boolean hasTzDomain = UriRouter.handleUri(webSection.getContext(), url, NavigationUtil.getInstance());
            return hasTzDomain;
        }
        return false;
    }

    public static void clearState() {
    }

    /**
     * notify app error occurred
     *
     * @param errorCode   current error code
     * @param description error description
     * @param faildUrl    faild url
     */
    public final void onError(int errorCode, String description, String faildUrl) {
        Logger.e(TAG, "onReceivedError errorCode:"
                + errorCode + ",description:"
                + description);
        String fallbackUrl = "";
        if (fallbackProvider != null) {
            fallbackUrl = fallbackProvider.getFallbackUrl(errorCode);
        }
        // With no fallback URL, the error goes straight to the listener.
        if (TextUtils.isEmpty(fallbackUrl)) {
            if (pageListener != null) {
                pageListener.onError(errorCode, description, faildUrl);
            }
        } else {
            // The post-increment allows three fallback loads, at counts 0, 1 and 2. The fourth
            // error that has a fallback is reported to the listener instead.
            if (retryCount++ < 3) {
                Logger.w(TAG, "Error host lookup or no response, using fail back url retry.");
                webSection.loadUrl(fallbackUrl);
            } else {
                Logger.d(TAG, "fail back retry reach max count.");
                if (pageListener != null) {
                    pageListener.onError(errorCode, description, faildUrl);
                }
            }
        }
    }

    public final void onPageStarted(String url, Bitmap icon) {
        if (pageListener != null) {
            pageListener.onPageStarted(url, icon);
        }
    }

    public final void onPageFinished(String url) {
        Logger.d(TAG, "onPageFinished " + url);
        if (jsBridge != null) {
            // The bridge is injected again under both names after each page finishes, before the
            // listener hears of it.
            webSection.addJsInterface(jsBridge, "TTJSBridge");

            webSection.addJsInterface(jsBridge, "RSDKJSBridge");
        }
        if (pageListener != null) {
            pageListener.onPageFinished(url);
        }
    }

}
