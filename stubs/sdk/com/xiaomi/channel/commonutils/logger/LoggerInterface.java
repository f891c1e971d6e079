/*
 * Stand-in for the Xiaomi MiPush SDK (com.xiaomi.*), which no registry serves: the logger the app
 * hands to the SDK for its log lines.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void logInfo(String msg);

    void logError(String msg, Throwable t);
}
