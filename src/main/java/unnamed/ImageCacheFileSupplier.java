package unnamed;

import com.fenrelor.syb.app.App;

import java.io.File;

public final class ImageCacheFileSupplier implements DirectorySupplier {
  final App app;

  public ImageCacheFileSupplier(App app) {
    this.app = app;
  }

  @Override
  public Object get() {
    ScreenAdapter.getPathManager();
    return new File(PathManager.getBasePath());
  }
}
