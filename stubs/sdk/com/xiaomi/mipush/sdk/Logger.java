/*
 * Stand-in for the Xiaomi MiPush SDK (com.xiaomi.*), which no registry serves: takes the app's
 * logger, which the stand-in's receiver writes its lines to.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
    }

    static void info(String msg) {
        if (logger != null) {
            logger.logInfo(msg);
        }
    }
}
