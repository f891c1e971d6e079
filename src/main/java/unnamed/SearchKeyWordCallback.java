/*
 * Parses a search-keyword response into a GameSearchKeyWord, records its keyword in
 * gameManager.lastSearchKeyword and passes the result on as (0, "", keyword).
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchKeyWord;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchKeyWordCallback extends RequestCallback2 {
    final DownloadGameManager gameManager;
    final RequestCallback2 callback;

    SearchKeyWordCallback(DownloadGameManager gameManager2, Object cookie, RequestCallback2 _callback) {
        super(cookie);

        gameManager = gameManager2;
        callback = _callback;
    }

    @Override
    public final void onResult(int code, String error, Object... params) {
        try {
            Logger.d(gameManager.tag, "code = %d", Integer.valueOf(code));
            // Only success is forwarded. A non-zero code or a JSON error produces no callback at
            // all, so callers get no reply on failure.
            if (code == 0) {
                String data = (String) params[0];
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.getString("data");
                GameSearchKeyWord gameSearchKeyWord = (GameSearchKeyWord) GsonFactory.getGson()
                        .fromJson(data, new SearchKeyWordTypeToken(this).getType());
                // Without a wrapped callback or a parsed result, lastSearchKeyword keeps its
                // previous value.
                if (gameSearchKeyWord != null && callback != null) {
                    gameManager.lastSearchKeyword = gameSearchKeyWord.getKeyWord();
                    callback.onResult(0, "", gameSearchKeyWord);
                }
            }
        } catch (JSONException e) {
            Logger.e(gameManager.tag, "e = ", e);
        }
    }
}
