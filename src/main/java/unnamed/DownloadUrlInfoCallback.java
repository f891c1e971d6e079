/*
 * Decodes the "data" member of a successful response into a DownloadUrlInfo and hands it on as (0,
 * "", info). Other codes pass through with their message. A JSONException, such as one from a body
 * without "data", becomes -20001.
 */
package unnamed;

import com.fenrelor.syb.model.DownloadUrlInfo;

import org.json.JSONException;
import org.json.JSONObject;

//获取游戏下载地址
final class DownloadUrlInfoCallback extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;

  @Override
  public final void onResult(int code, String msg,
      Object... args) {
    try {
      Logger.info(this.manager.tag, "code = %d",
          Integer.valueOf(code));
      if (code == 0) {
          // The raw body must arrive as the first extra argument; a missing or non-String value
          // throws outside the JSONException catch.
          String resultMsg = (String) args[0];
          DownloadUrlInfo data = (DownloadUrlInfo) GsonFactory.getGson().fromJson(
                  new JSONObject(resultMsg).getString("data"),
                  new DownloadUrlInfoTypeToken(this).getType());
        if (this.callback != null) {
          this.callback.onResult(0, "", data);
        }
      } else if (this.callback != null) {
        this.callback.onResult(code, msg);
      }
    } catch (JSONException e) {
      Logger.error(this.manager.tag, "e = ", e);
      if (this.callback != null) {
        this.callback.onResult(-20001, "");
      }
    }
  }

  DownloadUrlInfoCallback(DownloadGameManager downloadGameManager,
      Object owner, RequestCallback2 callback) {
    super(owner);
    this.manager = downloadGameManager;
    this.callback = callback;
  }
}
