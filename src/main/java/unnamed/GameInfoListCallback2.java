/*
 * Decodes the "data" member of a successful response into a GameInfoList and hands it on as (0,
 * "", list). Other codes are forwarded with their message, and a JSONException becomes -20001.
 * Other exceptions, such as a Gson syntax error, propagate.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

final class GameInfoListCallback2 extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;


  @Override
  public final void onResult(int state, String errMsg,
      Object... results) {
    try {
      Logger.info(this.manager.tag, "code = %d", Integer
          .valueOf(state));
      if (state == 0) {
          // The raw body is expected as the first extra argument and must be a String; the cast is
          // not covered by any matching catch.
          String resultStr = (String) results[0];
          GameInfoList info = (GameInfoList) GsonFactory
                  .getGson()
                  .fromJson(
                          new JSONObject(resultStr)
                                  .getString("data"),
                          new GameInfoListTypeToken2(this)
                                  .getType());
        if (this.callback != null) {
          this.callback.onResult(0, "", info);
        }
      } else if (this.callback != null) {
        this.callback.onResult(state, errMsg);
      }
    } catch (JSONException e) {
      Logger.error(this.manager.tag, "e = ", e);
      if (this.callback != null) {
        this.callback.onResult(-20001, "");
      }
    }
  }

  GameInfoListCallback2(DownloadGameManager gameManager,
      Object attach, RequestCallback2 callback) {
    super(attach);
    this.manager = gameManager;
    this.callback = callback;
  }
}
