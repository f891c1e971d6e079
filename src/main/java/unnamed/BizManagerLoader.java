/*
 * Fills a container with the business-level managers, one per service interface, using the same
 * pattern as AppManagerLoader. Only the download manager is handed the Context kept by this
 * loader.
 */
package unnamed;

import android.content.Context;

public final class BizManagerLoader implements ManagerLoader {
    private Context context;

    public BizManagerLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void loadManagers(ManagerContainer container) {
        Logger.info("BizMgrLoader", "load biz managers begin");

        // Each addManager returns false without replacing anything when a child with the same
        // class simple name is already stored, so a second load of this loader adds nothing new.
        container.addManager(CreditsApi.class, new CreditsManager());
        container.addManager(GameDataService.class, new DownloadGameManager(context));
        container.addManager(ImageLoader.class, new FrescoImageLoader());
        container.addManager(CouponApi.class, new CouponManager());
        container.addManager(ActivityService.class,new ActivityManager2());
        container.addManager(CategoryApi.class, new CategoryModel());
        container.addManager(TradeService.class, new TradeManager());
        container.addManager(PushRegisterService.class, new PushRegisterManager());
        container.addManager(H5GameService.class, new H5gManager());
        container.addManager(SkinService.class, new SkinManager());

        Logger.info("BizMgrLoader", "load biz managers end");
    }
}
