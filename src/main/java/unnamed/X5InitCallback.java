/*
 * X5 pre-init callback for the splash screen. It logs whether the X5 web view loaded or fell back
 * to the system web view, and when core init finishes it calls SplashActivity.X5ImageScanSwitch
 * with 0.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.tencent.smtt.sdk.QbSdk;

final class X5InitCallback implements QbSdk.PreInitCallback {
    final X5InitTask parent;

    X5InitCallback(X5InitTask parent) {
        this.parent = parent;
    }

    @Override
    public void onViewInitFinished(boolean b) {
        //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
        if (b) {
            Logger.debug(parent.activity.logTag, "load x5 webView success");
        } else {
            Logger.warn(parent.activity.logTag, "load x5 webView failure use system webview");
        }
    }

    @Override
    public void onCoreInitFinished() {
        SplashActivity.X5ImageScanSwitch(parent.activity, 0);
    }
}
