package com.fenrelor.syb.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.multidex.MultiDex;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.lang.ref.WeakReference;

/**
 * The application body Tinker starts: SimpleTinkerInApplication names this class. It installs
 * Tinker with the app's TinkerResultService, so a received patch is merged and its result reaches
 * HotFixService, and keeps the activity in front.
 *
 * <p>When the process runs RAsstApplication instead (no Tinker loader), getAppContext binds an App
 * to that application on first use, with the same Tinker install and activity tracking.</p>
 */
public class App extends DefaultApplicationLike {

    private static App sApp;

    private WeakReference<Activity> curActivity;

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
        sApp = this;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplication().registerActivityLifecycleCallbacks(new CurActivityTracker(this));
    }

    /**
     * 补丁由 TinkerResultService 接收合成结果。Tinker is installed once per process.
     */
    private void installTinker() {
        if (Tinker.isTinkerInstalled()) {
            return;
        }
        Application application = getApplication();
        TinkerInstaller.install(this, new DefaultLoadReporter(application), new DefaultPatchReporter(application),
                new DefaultPatchListener(application), TinkerResultService.class, new UpgradePatch());
    }

    /**
     * The running App. Under RAsstApplication the first call binds one to that application (Tinker
     * flags as SimpleTinkerInApplication gives them), and binds again if another RAsstApplication
     * was created since; null before RAsstApplication.onCreate.
     */
    public static synchronized App getAppContext() {
        if (RAsstApplication.sContext != null
                && (sApp == null || sApp.getApplication() != RAsstApplication.sContext.getApplicationContext())) {
            // Tinker's loader did not run in this process, so no patch is loaded: the result
            // intent says so the way the loader does when it finds no patch directory.
            Intent loadResult = new Intent();
            ShareIntentUtil.setIntentReturnCode(loadResult, ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST);
            App app = new App((Application) RAsstApplication.sContext.getApplicationContext(), 7, true,
                    SystemClock.elapsedRealtime(), System.currentTimeMillis(), loadResult);
            app.installTinker();
            app.onCreate();
        }
        return sApp;
    }

    /**
     * 当前在前台的 Activity，没有时为 null。
     */
    public Activity getCurActivity() {
        return curActivity == null ? null : curActivity.get();
    }

    /**
     * Remembers the last resumed activity and forgets it when it is destroyed.
     */
    private static final class CurActivityTracker implements Application.ActivityLifecycleCallbacks {
        private final App app;

        CurActivityTracker(App app) {
            this.app = app;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            app.curActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            app.curActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (app.getCurActivity() == activity) {
                app.curActivity = null;
            }
        }
    }
}
