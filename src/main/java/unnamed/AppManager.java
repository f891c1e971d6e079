/*
 * Minimal manager that only logs construction, init and uninit; uninit still calls the base class,
 * and low-memory events are ignored.
 */
package unnamed;

public final class AppManager extends ManagerHost {

        public AppManager() {

            Logger.info(tag, "AppManager construct");

        }

        @Override
        public void init() {
            Logger.info(tag, "AppManager init");
        }

        @Override
        public void uninit() {
            Logger.info(tag, "AppManager uninit");
            super.uninit();
        }

        @Override
        public void onMemoryLow() {
        }
    }
