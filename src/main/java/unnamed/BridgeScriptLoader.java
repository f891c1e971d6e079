package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.h5g.H5gActivity;

import java.io.File;

/**
 * Fills H5gActivity.jsString from the file at bridgeJsPath. It falls back to the bundled asset
 * when that file is missing or readFile returns null.
 */
public final class BridgeScriptLoader implements Runnable {
    @Override
    public final void run() {
        String jsString;
        if (new File(H5gManagerImpl.bridgeJsPath).exists()) {
            StringBuilder stringBuilder = FileUtils2.readFile(H5gManagerImpl.bridgeJsPath, "utf-8");
            if (stringBuilder != null) {
                jsString = stringBuilder.toString();
            } else {
                jsString = FileUtils2.readAssetText(ResourceUtil.getContextRef().get(), "WebViewJavascriptBridge.js");
            }
        } else {
            jsString = FileUtils2.readAssetText(ResourceUtil.getContextRef().get(), "WebViewJavascriptBridge.js");
        }
        H5gActivity.jsString = jsString;
    }
}
