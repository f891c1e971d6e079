/*
 * Runnable that starts X5 environment initialisation with the application context and an
 * X5InitCallback, but only when ConfigService reports a network connection. Any exception thrown
 * along the way is caught and logged as an init failure, so the caller is never interrupted.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.fenrelor.syb.client.home.SplashActivity;
import com.tencent.smtt.sdk.QbSdk;

public final class X5InitTask implements Runnable {
    final SplashActivity activity;

    public X5InitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            QbSdk.PreInitCallback cb = new X5InitCallback(this);
            ConfigService monitor = ManagerRegistry.findManager(ConfigService.class);
            if (monitor.isNetworkConnected()) {
                QbSdk.initX5Environment(ResourceUtil.getContextReference().get().getApplicationContext(), cb);
            }
        } catch (Exception e) {
            Log.e("BMBMBM", "初始化失败");
        }
    }
}
