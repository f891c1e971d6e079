/*
 * Result callback that only logs the state joined to "code" without a space (state 0 logs code0)
 * and ignores the message and arguments.
 */
package unnamed;

final class LogOnlyCallback extends RequestCallback2 {
  final DownloadGameManager manager;

  LogOnlyCallback(DownloadGameManager downloadGameManager,
      Object owner) {
    super(owner);
    this.manager = downloadGameManager;
  }

  @Override
  public final void onResult(int state, String msg, Object... args) {
    Logger.info(this.manager.tag, "code" + state);
  }
}
