/*
 * Turns a request result into a yes/no answer: code 0 reaches the downstream callback as (0, "",
 * true), and any other code keeps its message. A null downstream callback makes it only log.
 */
package unnamed;

final class BooleanCallback extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;

  @Override
  public final void onResult(int code, String msg,
      Object... args) {
    try {
      Logger.info(this.manager.tag, "code = %d", Integer
          .valueOf(code));
      if (code == 0) {
        if (this.callback != null) {
          this.callback.onResult(0, "", Boolean.valueOf(true));
        }
      } else if (this.callback != null) {
        this.callback.onResult(code, msg);
      }
    } catch (Exception e) {
      Logger.error(this.manager.tag, "e = ", e);
      if (this.callback != null) {
        this.callback.onResult(-20001, "");
      }
    }
  }

  BooleanCallback(DownloadGameManager downloadGameManager,
      Object owner, RequestCallback2 callback) {
    super(owner);
    this.manager = downloadGameManager;
    this.callback = callback;
  }
}
