package com.fenrelor.syb.app;

import android.app.ActivityManager;
import android.os.Process;

import com.facebook.soloader.SoLoader;

import java.util.Collections;

import org.robolectric.Shadows;

import stubserver.StubServer;
import unnamed.ConfirmDialogListenerFactory;

/**
 * Robolectric's application (the host's part): what a device gives the app and Robolectric does not — the
 * running-process entry the app finds itself by, SoLoader's test mode for Fresco — and the stand-in server the
 * app is pointed at. The app's own start runs unchanged.
 */
public class TestRAsstApplication extends RAsstApplication {

    private static StubServer server;

    /** The stand-in server of this test run, started once. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        ConfirmDialogListenerFactory.setServerOverride(server().baseUrl());
        SoLoader.setInTestMode();
        ActivityManager.RunningAppProcessInfo info =
                new ActivityManager.RunningAppProcessInfo(getPackageName(), Process.myPid(), null);
        Shadows.shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        super.onCreate();
    }
}
