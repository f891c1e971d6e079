/*
 * Loads the JavaScript bridge source and publishes it as H5gActivity.jsString. It prefers the file
 * at H5gManager.bridgeJsPath and falls back to the WebViewJavascriptBridge.js asset when that file
 * is missing or reading it returns null.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.h5g.H5gActivity;

import java.io.File;

public final class H5JsBridgeLoader implements Runnable {
    @Override
    public void run() {
        String jsString= null;
        if (new File(H5gManager.bridgeJsPath).exists()) {
            StringBuilder bufferedReader = FileUtils2.readFile(H5gManager.bridgeJsPath, "utf-8");
            // A failed or null read of an existing file falls back to the asset, the same as a
            // missing file.
            if (bufferedReader != null) {
                jsString = bufferedReader.toString();
            } else {
                jsString = FileUtils2.readAssetText(ResourceUtil.getContextRef().get(), "WebViewJavascriptBridge.js");
            }
        } else {
            jsString = FileUtils2.readAssetText(ResourceUtil.getContextRef().get(), "WebViewJavascriptBridge.js");
        }
        H5gActivity.jsString = jsString;
    }
}
