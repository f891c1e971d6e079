/*
 * Fills a container with the app-level managers, each keyed by the service interface it serves,
 * and logs before and after. The order of the calls decides the order children sit in a
 * ManagerHost's linked map, and so the order in which they are later uninitialized.
 */
package unnamed;

import android.content.Context;

public final class AppManagerLoader implements ManagerLoader {
    private Context context;

    public AppManagerLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void loadManagers(ManagerContainer container) {
        Logger.info("AppMgrLoader", "load app managers begin");

        // Every manager is built here even if addManager then turns it away because a manager is
        // already stored under that key.
        container.addManager(ConfigService.class, new NetworkManager(context));
        container.addManager(AppUpgrader.class, new UpgradeManager(context));
        container.addManager(UserService.class, new UserAuthManager(context));
        container.addManager(PaymentService.class, new PaymentManager());
        container.addManager(HotFixService.class, new HotFixManager(context));

        Logger.info("AppMgrLoader", "load app managers end");
    }
}
