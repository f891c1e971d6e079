/*
 * Returns the same directory as ImageCacheDirSupplier: a new File for PathManager.getBasePath(),
 * built after calling ScreenAdapter.getPathManager().
 */
package unnamed;

import com.facebook.common.internal.Supplier;
import com.fenrelor.syb.app.App;

import java.io.File;

public final class ImageCacheFileSupplier implements Supplier<File> {
  final App app;

  public ImageCacheFileSupplier(App app) {
    this.app = app;
  }

  @Override
  public File get() {
    ScreenAdapter.getPathManager();
    return new File(PathManager.getBasePath());
  }
}
