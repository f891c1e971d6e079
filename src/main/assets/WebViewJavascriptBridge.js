// Page side of the app's js bridge, bundled with the app: injected into an H5 game's page when the
// script downloaded from the cdn (js/bridge.js) is not on the device yet.
// The app exposes TTJSBridge (or RSDKJSBridge): invoke(module, method, paramsJson, callbackName)
// returns the result json at once, or later calls window[callbackName](resultJson).
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var seq = 0;

    function nativeBridge() {
        return window.TTJSBridge || window.RSDKJSBridge || null;
    }

    function parse(result) {
        if (typeof result !== 'string') {
            return result;
        }
        try {
            return JSON.parse(result);
        } catch (e) {
            return result;
        }
    }

    function callHandler(module, method, params, callback) {
        var bridge = nativeBridge();
        if (!bridge) {
            return null;
        }
        var name = '';
        if (typeof callback === 'function') {
            name = '__bridge_cb_' + (++seq);
            window[name] = function (result) {
                delete window[name];
                callback(parse(result));
            };
        }
        var json = params == null ? '' : (typeof params === 'string' ? params : JSON.stringify(params));
        var result = bridge.invoke(module, method, json, name);
        if (result != null && name && window[name]) {
            window[name](result);
        }
        return parse(result);
    }

    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        invoke: callHandler
    };
    var ready = document.createEvent('Events');
    ready.initEvent('WebViewJavascriptBridgeReady', false, false);
    document.dispatchEvent(ready);
})();
