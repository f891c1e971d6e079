/*
 * Application class that stores itself in a static context and then initializes according to which
 * process it runs in. It finds its own process by matching its pid in the running-process list.
 * The main process, named after the package, gets a logger tagged "main" and full setup:
 * statistics, cache, crash handler, screen adaptation, resources, channel, notifications, the
 * manager registry, the request manager, skin, Fresco and push. The ":pushservice" process gets
 * only a logger tagged "push", and any other process gets neither. MultiDex is installed in
 * attachBaseContext, before onCreate.
 */
package com.fenrelor.syb.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.List;

import unnamed.AppCacheDirProvider;
import unnamed.AppCrashHandler;
import unnamed.AppFilesDirProvider;
import unnamed.BuildInfo;
import unnamed.CacheUtil;
import unnamed.ChannelManager;
import unnamed.DebugConfig;
import unnamed.LogLevel;
import unnamed.Logger;
import unnamed.LoggerConfig;
import unnamed.ManagerRegistry;
import unnamed.MiPushManagerProvider;
import unnamed.ResourceUtil;
import unnamed.ScreenAdapter;
import unnamed.ShortcutHelper;
import unnamed.SkinService;
import unnamed.StatisticsUtil;

public class RAsstApplication extends Application {

    /**
     * One mebibyte in bytes, 1,048,576; for example 500 * MB = 524,288,000, which still fits in an
     * int.
     */
    private final static int MB = 1024 * 1024;
    /**
     * Null until onCreate runs.
     */
    public static Context sContext;

    private static final String TAG = "RAsstApplication";

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        sContext = this;

        initByProcess();
    }

    private void initByProcess(){
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = ShortcutHelper.getRunningProcesses(this);
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo runningProcess : runningProcesses) {
            // Only the entry with this process's pid is used; if none matches, not even the logger
            // is set up.
            if (myPid != runningProcess.pid) {
                continue;
            }

            if (runningProcess.processName.equals(getPackageName())) {
                LoggerConfig loggerConfig = new LoggerConfig();
                loggerConfig.level = LogLevel.Verbose;
                loggerConfig.tag = "main";
                Logger.init(this, loggerConfig);
                Logger.info(TAG, "initMainProcess. [version : " + BuildInfo.get(this).getVersionName(this)
                        + "][version-code" + BuildInfo.getVersionCode(this) + "]");
                initMainProcess();
            } else if (runningProcess.processName.equals(getPackageName() + ":pushservice")) {

                LoggerConfig loggerConfig = new LoggerConfig();
                loggerConfig.level = LogLevel.Verbose;
                loggerConfig.tag = "push";
                Logger.init(this, loggerConfig);
                Logger.info(TAG, "initPushProcess. [version : " + BuildInfo.get(this).getVersionName(this)
                        + "][version-code" + BuildInfo.getVersionCode(this) + "]");
            }
            // Stops after the first matching entry, whichever branch ran.
            break;
        }
    }



    private void initMainProcess(){
        StatisticsUtil.init(this);
        CacheUtil.init(this);


        // The previous default handler is passed in, so AppCrashHandler receives it along with the
        // context.
        Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        Logger.info(TAG, "GameAsstApplication onCreate");
        ScreenAdapter.init(this);
        ScreenAdapter.setDebugMode(DebugConfig.DEBUG);

        ResourceUtil.init(this);

        ChannelManager.init(getApplicationContext());

        NotifyHelper.prepare(this);

        // 注册服务
        ManagerRegistry.init(this);
        // Created after ManagerRegistry.init, and initTheme below looks SkinService up in that
        // registry, so the order matters.
        RequestManager.getInstance(this);

        initTheme();

        // 初始化fresco
        initFresco();

        // 初始化推送
        initPush();

    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during the rest of startup.
        MultiDex.install(this);
    }


    private void initFresco(){
        Logger.debug(TAG, "initFresco");
        DiskCacheConfig.Builder mainCacheConfigBuilder = DiskCacheConfig.newBuilder(this);
        // The main image cache lives under the files dir and is capped at 300, 150 or 50 MB
        // depending on free disk space.
        mainCacheConfigBuilder.setMaxCacheSize(300 * MB);
        mainCacheConfigBuilder.setMaxCacheSizeOnLowDiskSpace(150 * MB);
        mainCacheConfigBuilder.setMaxCacheSizeOnVeryLowDiskSpace(50 * MB);
        mainCacheConfigBuilder.setBaseDirectoryName("main_image");
        mainCacheConfigBuilder.setBaseDirectoryPathSupplier(new AppFilesDirProvider(this));
        DiskCacheConfig mainCacheConfig = mainCacheConfigBuilder.build();

        DiskCacheConfig.Builder smallCacheConfigBuilder = DiskCacheConfig.newBuilder(this);
        // The small image cache lives under the cache dir, with larger caps of 500, 300 and 100
        // MB.
        smallCacheConfigBuilder.setMaxCacheSize(500 * MB);
        smallCacheConfigBuilder.setMaxCacheSizeOnLowDiskSpace(300 * MB);
        smallCacheConfigBuilder.setMaxCacheSizeOnVeryLowDiskSpace(100 * MB);
        smallCacheConfigBuilder.setBaseDirectoryName("small_image");
        smallCacheConfigBuilder.setBaseDirectoryPathSupplier(new AppCacheDirProvider(this));
        DiskCacheConfig smallCacheConfig = smallCacheConfigBuilder.build();

        ImagePipelineConfig.Builder pipelineConfigBuilder = ImagePipelineConfig.newBuilder(this);
        pipelineConfigBuilder.setMainDiskCacheConfig(mainCacheConfig);
        pipelineConfigBuilder.setSmallImageDiskCacheConfig(smallCacheConfig);
        pipelineConfigBuilder.setDownsampleEnabled(true);
        // RGB_565 uses 2 bytes per pixel with no alpha, half the memory of ARGB_8888; downsampling
        // further reduces decoded image size.
        pipelineConfigBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        ImagePipelineConfig pipelineConfig = pipelineConfigBuilder.build();
        Fresco.initialize(this, pipelineConfig);
    }

    private void initPush(){
        MiPushManagerProvider.getInstance().start(this);
    }

    private void initTheme(){
        SkinService skinService = ManagerRegistry.findManager(SkinService.class);
        skinService.initSkin(this);
    }
}
