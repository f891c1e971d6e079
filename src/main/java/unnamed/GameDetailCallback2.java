/*
 * Handles a game detail response. The "data" string is decoded into a GameDetailInfo and stamped
 * with the top-level serverTime. It is then kept as the store's current detail, cached to a file
 * named from "gDInfo" and this gameId, and finally given to the downstream callback. Other codes
 * pass through, and a JSONException becomes -20001.
 */
package unnamed;

import com.fenrelor.syb.model.GameDetailInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class GameDetailCallback2 extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;
  final int gameId;

  @Override
  public final void onResult(int state, String errMsg,
      Object... results) {
    try {
      Logger.info(this.manager.tag, "code = %d", Integer
          .valueOf(state));
      if (state == 0) {
          String resultStr = (String) results[0];
          JSONObject json = new JSONObject(resultStr);
          String data = json.getString("data");
          GameDetailInfo gameDetailInfo = (GameDetailInfo) GsonFactory
                  .getGson().fromJson(data, new GameDetailTypeToken(this).getType());
          // serverTime comes from the outer object, not from data, so a response without it throws
          // JSONException after decoding, and nothing is stored or cached.
          gameDetailInfo.setServerTime(json.getString("serverTime"));
          this.manager.gameDataStore.detailInfo = gameDetailInfo;
          CacheUtil.save(this.manager.getCacheFileName("gDInfo", this.gameId), data);
        if (this.callback != null) {
          this.callback.onResult(0, "", gameDetailInfo);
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

  GameDetailCallback2(DownloadGameManager gameManager,
      Object attach, int gameId, RequestCallback2 callback) {
    super(attach);
    this.manager = gameManager;
    this.gameId = gameId;
    this.callback = callback;
  }
}
