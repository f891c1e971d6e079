/*
 * Stand-in for the Xiaomi MiPush SDK (com.xiaomi.*), which no registry serves. It is a push SDK:
 * there is no Xiaomi push service here, so registerPush only records the request and no
 * registration result comes back by itself. What a push service would deliver (register results,
 * messages, notification clicks) reaches the app as broadcasts to its PushMessageReceiver.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public abstract class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.info("registerPush appId=" + appId + ", no push service available");
    }
}
