package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * the object a page reaches as "TTJSBridge" (and "RSDKJSBridge"):
 * {@code TTJSBridge.invoke(module, method, paramsJson, callbackName)} runs the method of the named
 * module on the main thread; the module answers through the js function named by callbackName.
 */
public final class JsBridge {

    private static final String TAG = "JsBridge";

    public final JsModuleMap moduleMap = new JsModuleMap();

    private final WebSection webSection;
    private final JsEventHandler eventHandler;
    private final WebView webView;

    public JsBridge(WebSection webSection) {
        this.webSection = webSection;
        this.eventHandler = null;
        this.webView = null;
    }

    /**
     * bridge of a page hosted outside a web section, its calls are run by the handler
     */
    public JsBridge(Activity activity, JsEventHandler eventHandler, WebView webView) {
        this.webSection = null;
        this.eventHandler = eventHandler;
        this.webView = webView;
    }

    /**
     * called from js
     *
     * @param moduleName   module name, e.g. "CommonModule"
     * @param method       method of the module, e.g. "h5g_login"
     * @param params       json parameters, may be empty
     * @param callbackName js function that receives the result json, may be empty
     * @return result json when the call ran at once, else null (the result goes to the callback)
     */
    @JavascriptInterface
    public String invoke(String moduleName, String method, String params, String callbackName) {
        Logger.d(TAG, "invoke module=%s method=%s params=%s callback=%s", moduleName, method, params, callbackName);
        JsModule module = TextUtils.isEmpty(moduleName) ? null : moduleMap.modules.get(moduleName);
        if (module == null) {
            Logger.w(TAG, "no js module named %s", moduleName);
            return JsResult.of(-1, "").toString();
        }
        JsRequest request = TextUtils.isEmpty(params) ? null : GsonFactory.getGson().fromJson(params, JsRequest.class);
        if (request == null) {
            request = new JsRequest();
        }
        JsEvent event = new JsEvent(module, method, request, callbackName);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
            return event.result;
        }
        Runnable task = new DispatchTask(this, event);
        if (webSection != null) {
            webSection.post(task);
        } else {
            webView.post(task);
        }
        return null;
    }

    final void dispatch(JsEvent event) {
        if (eventHandler != null) {
            eventHandler.dispatchEvent(event);
        } else {
            event.execute();
        }
    }

    private static final class DispatchTask implements Runnable {
        final JsBridge bridge;
        final JsEvent event;

        DispatchTask(JsBridge bridge, JsEvent event) {
            this.bridge = bridge;
            this.event = event;
        }

        @Override
        public void run() {
            bridge.dispatch(event);
        }
    }
}
