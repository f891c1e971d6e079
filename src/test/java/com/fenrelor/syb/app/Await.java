package com.fenrelor.syb.app;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** The app's requests run on worker threads and answer on the main looper: run it until the condition holds. */
public final class Await {

    private Await() {
    }

    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
