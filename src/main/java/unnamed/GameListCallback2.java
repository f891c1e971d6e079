/*
 * Parses a successful game-list response into a GameInfoList and hands it on as (0, "", list).
 * params[0] holds the response body as a String, and its data field is read as text and mapped by
 * Gson. Non-zero codes are forwarded with their error and no list.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

final class GameListCallback2 extends RequestCallback2 {
    final DownloadGameManager gameManager;
    final RequestCallback2 callback;

    GameListCallback2(DownloadGameManager gameManager2, Object cookie,
                      RequestCallback2 _callback) {
        super(cookie);

        gameManager = gameManager2;
        callback = _callback;
    }

    @Override
    public final void onResult(int code, String error, Object... params) {
        try {
            Logger.d(gameManager.tag, "code = %d", Integer.valueOf(code));
            if (code == 0) {
                GameInfoList recommendList = null;
                String data = (String) params[0];
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.getString("data");
                recommendList = (GameInfoList) GsonFactory.getGson().fromJson(data,
                        new GameListTypeToken2(this).getType());
                if (callback != null) {
                    callback.onResult(0, "", recommendList);
                }
            } else if (callback != null) {
                callback.onResult(code, error);
            }
        } catch (JSONException e) {
            Logger.e(gameManager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
