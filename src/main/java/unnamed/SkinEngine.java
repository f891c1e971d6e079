package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 换肤引擎：记录当前皮肤名，并在换肤时把皮肤应用到所有存活的页面。
 *
 * <p>Skins are built into the app: a skin named "xxx" provides resources named name_xxx (see
 * {@link SkinResolver}). Strategy -1 (or an empty name) goes back to the default look.</p>
 */
public final class SkinEngine implements Application.ActivityLifecycleCallbacks {
    public static final int STRATEGY_DEFAULT = -1;

    private static SkinEngine instance;

    final Application application;
    /**
     * Applied in order to each page's view tree when the skin changes.
     */
    public final List<AppSkinInflater> inflaters = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();
    private String skinName = "";

    private SkinEngine(Application application) {
        this.application = application;
    }

    public static SkinEngine init(Application application) {
        if (instance == null) {
            instance = new SkinEngine(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static SkinEngine getInstance() {
        return instance;
    }

    /**
     * The current skin, "" for the default look.
     */
    public String getSkinName() {
        return skinName;
    }

    /**
     * Switches to the named skin and redraws every open page.
     *
     * @param strategy {@link #STRATEGY_DEFAULT} restores the default look; any other value loads
     *                 the named built-in skin
     */
    public void loadSkin(String name, SkinLoadListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        skinName = strategy == STRATEGY_DEFAULT || name == null ? "" : name;
        for (Activity activity : activities) {
            applySkin(activity);
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void applySkin(Activity activity) {
        if (activity.getWindow() == null) {
            return;
        }
        for (AppSkinInflater inflater : inflaters) {
            inflater.applySkin(activity.getWindow().getDecorView());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A page opened before a skin change shows the current skin when it comes back.
        applySkin(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
        activities.remove(activity);
    }
}
