/*
 * A concrete ManagerHost that only logs on construction, init and uninit, and ignores low-memory
 * events; uninit hands over to the base teardown.
 */
package unnamed;

public final class BizManager extends ManagerHost {
    public BizManager() {
        Logger.info(tag, "BizManager construct");
    }

    /**
     * super.init is not called, so this host is not added to EventCenter here and isEnabled keeps
     * returning false.
     */
    @Override
    public final void init() {
        Logger.info(tag, "BizManager init");
    }

    @Override
    public final void uninit() {
        Logger.info(tag, "BizManager uninit");
        super.uninit();
    }

    @Override
    public final void onMemoryLow() {
    }
}
