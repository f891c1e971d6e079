/*
 * Forwards resume, pause and error events to MobclickAgent. The instance carries only a tag, and
 * all three forwarding methods are static.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.app.App;
import com.umeng.analytics.MobclickAgent;
import org.aspectj.lang.NoAspectBoundException;

public final class StatAspect {
    public static final StatAspect instance;
    private static Throwable initError;
    public String tag;

    static {
        StatAspect temp;
        try {
            temp = new StatAspect();
        } catch (Throwable e) {
            temp = null;
            initError = e;
        }
        instance = temp;
    }

    public StatAspect() {
        this.tag = "StatAspect";
    }

    public static StatAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.fenrelor.syb.aop.aspect.StatAspect", initError);
        }
        return instance;
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * The error is reported first and onKillProcess is called after it, both against the
     * application taken from App.
     */
    public static void reportError(Throwable e) {
        MobclickAgent.reportError(App.getAppContext().getApplication(), e);
        MobclickAgent.onKillProcess(App.getAppContext().getApplication());
    }
}
