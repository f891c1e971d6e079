/*
 * Install result callback passed to installGame after a download; it ignores every result, and its
 * parent is only stored.
 */
package unnamed;

final class InstallCallback5 extends RequestCallback2 {
  final GameDownloadTaskListener parent;

  @Override
  public final void onResult(int code, String msg, Object... args) {
  }

  InstallCallback5(GameDownloadTaskListener gameDownloadTaskListener,
      Object owner) {
    super(owner);
    this.parent = gameDownloadTaskListener;
  }
}
