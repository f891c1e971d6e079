/*
 * Supplies a new File for PathManager's base path on each get(), after calling
 * ScreenAdapter.getPathManager(); it names the same directory as AppFilesDirProvider.
 */
package unnamed;

import com.facebook.common.internal.Supplier;
import com.fenrelor.syb.app.RAsstApplication;

import java.io.File;

public final class AppCacheDirProvider implements Supplier<File> {
    final RAsstApplication application;

    public AppCacheDirProvider(RAsstApplication rAsstApplication) {
        application = rAsstApplication;
    }

    @Override
    public final File get() {
        ScreenAdapter.getPathManager();
        return new File(PathManager.getBasePath());
    }
}
