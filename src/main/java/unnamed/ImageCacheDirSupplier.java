package unnamed;

import com.fenrelor.syb.app.App;

import java.io.File;

public final class ImageCacheDirSupplier implements DirectorySupplier {
  final App app;

  public ImageCacheDirSupplier(App app) {
    this.app = app;
  }

  @Override
  public Object get() {
    ScreenAdapter.getPathManager();
    return new File(PathManager.getBasePath());
  }
}
