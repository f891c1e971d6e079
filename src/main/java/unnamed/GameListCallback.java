/*
 * Reads the game list from a successful response that is nested twice. The body's "data" text is
 * parsed as JSON again, and its "gameList" member is decoded into a List of GameInfo for the
 * downstream callback. Other codes pass through, and a JSONException becomes -20001.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//获取游戏列表
final class GameListCallback extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;


  @Override
  public final void onResult(int state, String msg,
      Object... results) {
    try {
      Logger.info(this.manager.tag, "code = %d", Integer.valueOf(state));
      if (state == 0) {
        String resultStr = (String) results[0];
        // A data object without gameList throws JSONException, so the downstream callback gets
        // -20001 rather than an empty list.
        List bList = (List) GsonFactory.getGson().fromJson(
            new JSONObject(new JSONObject(resultStr).getString("data")).getString("gameList"),
            new GameListTypeToken(this).getType());
        if (this.callback != null) {
          this.callback.onResult(0, "", bList);
        }
      } else if (this.callback != null) {
        this.callback.onResult(state, msg);
      }
    } catch (JSONException e) {
      Logger.error(this.manager.tag, "e = ", e);
      if (this.callback != null) {
        this.callback.onResult(-20001, "");
      }
    }
  }

  GameListCallback(DownloadGameManager downloadGameManager,
      Object owner, RequestCallback2 callback) {
    super(owner);
    this.manager = downloadGameManager;
    this.callback = callback;
  }
}
