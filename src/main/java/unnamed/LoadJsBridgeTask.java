/*
 * Loads the JavaScript bridge text into the static H5gActivity.jsString, then posts event 21 on
 * the EventBus so listeners can react once the field is set.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.h5g.H5gActivity;

import java.io.File;

public final class LoadJsBridgeTask implements Runnable{


    final H5gActivity activity;

    public LoadJsBridgeTask(H5gActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        // Prefer the bridge script on disk, fall back to the bundled asset
        StringBuilder sTmp;
        // Because of short-circuit evaluation, the file is read only when it exists. A null read
        // result also falls through to the bundled asset.
        if(new File(H5gManager.bridgeJsPath).exists() &&
                ((sTmp = FileUtils2.readFile(H5gManager.bridgeJsPath, "utf-8")) != null)) {
            H5gActivity.jsString = sTmp.toString();
        }
        else {

            H5gActivity.jsString = FileUtils2.readAssetText(ResourceUtil.getContextRef().get(), "WebViewJavascriptBridge.js");
        }

        // This runs after either branch, so jsString is always assigned before the event is
        // posted.
        EventBus.getInstance().post(21);
    }
}
