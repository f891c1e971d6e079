/*
 * Each get calls ScreenAdapter.getPathManager, then returns a new File built from PathManager's
 * static base path, so calls agree while that path stays unchanged.
 */
package unnamed;

import com.facebook.common.internal.Supplier;
import com.fenrelor.syb.app.RAsstApplication;

import java.io.File;

public final class CacheFileSupplier implements Supplier<File> {
    final RAsstApplication application;

    public CacheFileSupplier(RAsstApplication application) {
        this.application = application;
    }

    @Override
    public final File get() {
        ScreenAdapter.getPathManager();
        String path = PathManager.getBasePath();
        return new File(path);
    }
}
