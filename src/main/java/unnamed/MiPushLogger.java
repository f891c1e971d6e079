/*
 * Routes the push SDK's log output into the app's Logger under the "MiPush" tag, errors at error
 * level and info at debug level.
 */
package unnamed;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

final class MiPushLogger implements LoggerInterface {
    final MiPushManager manager;
    MiPushLogger(MiPushManager manager) {
        this.manager = manager;
    }

    @Override
    public final void logError(String msg, Throwable e) {
        Logger.e("MiPush", msg, new Object[]{e});
    }

    @Override
    public final void logInfo(String msg) {
        Logger.d("MiPush", msg);
    }
}
