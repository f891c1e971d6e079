/*
 * Builds the WebViewClientDelegate for a section through chained calls. The constructor makes the
 * delegate, and addModule lazily creates its JsBridge on the first module and maps each module by
 * name. The setters fill in the fallback provider and the page listener. Callers read the finished
 * delegate from the public field.
 */
package unnamed;

import android.text.TextUtils;

public final class WebSetupBuilder {

    public WebViewClientDelegate delegate;

    public WebSetupBuilder(WebSection webSection) {
        this.delegate = new WebViewClientDelegate(webSection);
    }

    public final WebSetupBuilder addModule(JsModule module) {

        WebViewClientDelegate d = this.delegate;
        // The bridge is created and injected under both names only once; later modules join the
        // same module map.
        if (d.jsBridge == null) {

            d.jsBridge = new JsBridge(d.webSection);
            Logger.v(WebViewClientDelegate.TAG, "load tz js interface ,name=%s", "TTJSBridge");
            d.webSection.addJsInterface(d.jsBridge, "TTJSBridge");
            d.webSection.addJsInterface(d.jsBridge, "RSDKJSBridge");
        }


        JsModuleMap moduleMap = d.jsBridge.moduleMap;
        // A module with an empty name is logged and left out of the map.
        if (!TextUtils.isEmpty(module.getName())) {
            moduleMap.modules.put(module.getName(), module);
        } else {
            Logger.v(moduleMap, "invalid module name, skip mapping.");
        }

        return this;
    }

    public final WebSetupBuilder setFallbackProvider(FallbackUrlProvider provider) {
        this.delegate.fallbackProvider = provider;
        return this;
    }

    public final WebSetupBuilder setPageListener(WebEventListener listener) {
        this.delegate.pageListener = listener;
        return this;
    }

}
