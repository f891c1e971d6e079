/*
 * Logs the result code and forwards only the code and message to the downstream callback, dropping
 * any extra arguments. With a null downstream callback it only logs.
 */
package unnamed;

final class ForwardCallback extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;

  ForwardCallback(DownloadGameManager downloadGameManager,
      Object owner, RequestCallback2 callback) {
    super(owner);
    this.manager = downloadGameManager;
    this.callback = callback;
  }

  @Override
  public final void onResult(int code, String msg, Object... args) {
    Logger.info(this.manager.tag, "code = %d", Integer.valueOf(code));
    if (this.callback != null) {
      this.callback.onResult(code, msg);
    }
  }
}
