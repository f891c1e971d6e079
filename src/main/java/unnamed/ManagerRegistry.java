/*
 * Static entry point to the app's managers. Two root managers are built and initialised when the
 * class loads. init(Context) then loads their child managers through the matching loaders and
 * collects the children into one list. Lookups search the app manager first and fall back to the
 * business manager; get and getManager just delegate to findManager.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ManagerRegistry {
    private static AppManager serviceManager;
    private static BizManager sdkManager;
    private static List<ManagerContainer> managers; // serviceManager 与 sdkManager 的子 manager 集合
    private static Context context;

    private static String tag = "ManagerProxy";

    static {
        serviceManager = new AppManager();
        serviceManager.init();
        sdkManager = new BizManager();
        sdkManager.init();
        managers = new ArrayList<ManagerContainer>();
    }

    public static void init(Context context) {
    	Logger.info(tag, "loadAllManagers");

    	ManagerRegistry.context = context;

        new AppManagerLoader(ManagerRegistry.context).loadManagers(serviceManager);

        new BizManagerLoader(ManagerRegistry.context).loadManagers(sdkManager);

        // Clearing first means a second init call replaces the collected list instead of appending
        // duplicates.
        managers.clear();
        managers.addAll(serviceManager.getChildren());
        managers.addAll(sdkManager.getChildren());
    }

    /**
     * 移除obj在serviceManager和sdkManager中注册的所有回调
     */
    public static void removeCallbacks(Object owner) {
        if (serviceManager != null) {
            serviceManager.removeAllCallbacks(owner);
        }
        if (sdkManager != null) {
            sdkManager.removeAllCallbacks(owner);
        }
    }

    /**
     * 先在serviceManager中找，没有的话，再去sdkManager中找
     */
    public static <T extends BaseService> T findManager(Class<T> cls) {
        BaseService manager = serviceManager.getManager(cls);
        if (manager == null) {
            manager = sdkManager.getManager(cls);
        }
        // This is an unchecked cast; it returns null when neither manager has cls.
        return (T) manager;
    }

    public static <T extends BaseService> T get(Class<T> cls) {
        return findManager(cls);
    }

    public static <T extends BaseService> T getManager(Class<T> cls) {
        return findManager(cls);
    }
}
