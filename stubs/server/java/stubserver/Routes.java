/*
 * One AppData is built here and shared by every route group below.
 */
package stubserver;

import java.io.IOException;

/** Installs every route the app calls, area by area. */
final class Routes {

    private Routes() {
    }

    static void install(StubServer server) throws IOException {
        AppData data = new AppData(server);
        AppRoutes.install(server, data);
        UserRoutes.install(server, data);
        DiscoveryRoutes.install(server, data);
        GameRoutes.install(server, data);
        WelfareRoutes.install(server, data);
        TradeRoutes.install(server, data);
        CouponRoutes.install(server, data);
        CreditRoutes.install(server, data);
        InviteRoutes.install(server, data);
        H5Routes.install(server, data);
    }
}
