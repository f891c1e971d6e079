package unnamed;

import com.fenrelor.syb.manager.event.IShareResultEvent;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The share SDK's answer to a share, passed on as the app's share event with the platform's name:
 * done is a success, an error or a cancel is not.
 */
public final class SharePlatformCallback implements PlatformActionListener {

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        onShareResult(true, platform);
    }

    @Override
    public final void onError(Platform platform, int action, Throwable t) {
        onShareResult(false, platform);
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        onShareResult(false, platform);
    }

    private static void onShareResult(boolean success, Platform platform) {
        EventCenter.notifyClients(IShareResultEvent.class, "onShareResult", success, platform.getName());
    }
}
