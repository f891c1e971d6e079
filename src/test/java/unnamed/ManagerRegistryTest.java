package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.app.TestRAsstApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The registry the app's start fills: every service the app's code looks up is found, with its manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRAsstApplication.class)
public class ManagerRegistryTest {

    /** Each service class the code passes to ManagerRegistry.findManager/get/getManager. */
    private static final Class<?>[] LOOKED_UP = {GameDataService.class, UserService.class, ImageLoader.class,
            ConfigService.class, H5GameService.class, CouponApi.class, TradeService.class, SkinService.class,
            AppUpgrader.class, CreditsApi.class, ActivityService.class, HotFixService.class, PaymentService.class,
            CategoryApi.class, PushRegisterService.class};

    @Test
    @SuppressWarnings("unchecked")
    public void everyServiceTheAppLooksUpIsRegisteredWithItsManager() {
        for (Class<?> service : LOOKED_UP) {
            BaseService manager = ManagerRegistry.findManager((Class<BaseService>) service);
            assertNotNull(service.getSimpleName(), manager);
            assertTrue(service.getSimpleName(), service.isInstance(manager));
            assertSame(manager, ManagerRegistry.get((Class<BaseService>) service));
        }
        // the account service is the account manager
        assertTrue(ManagerRegistry.findManager(UserService.class) instanceof UserAuthManager);
    }
}
