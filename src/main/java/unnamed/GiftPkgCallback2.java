/*
 * Handles the /gamepackage/getpackagebyid reply. On code 0, the data field of the JSON body in
 * params[0] is mapped into a GiftPkgInfo.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class GiftPkgCallback2 extends RequestCallback2 {
    final DownloadGameManager gameManager;
    final RequestCallback2 callback;

    GiftPkgCallback2(DownloadGameManager gameManager2, Object cookie, RequestCallback2 _callback) {
        super(cookie);

        gameManager = gameManager2;
        callback = _callback;
    }

    @Override
    public final void onResult(int code, String error, Object... params) {
        try {
            Logger.d(gameManager.tag, "request = %s, code = %d", "/gamepackage/getpackagebyid",
                    Integer.valueOf(code));
            GiftPkgInfo gameDetailInfo = null;
            if (code == 0) {
                String data = (String) params[0];
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.getString("data");
                gameDetailInfo = (GiftPkgInfo) GsonFactory.getGson().fromJson(data,
                        new GiftPkgTypeToken(this).getType());
            }

            // Unlike the game-detail and game-list callbacks, this forwards every outcome that
            // throws no exception, with the server's code and error. The payload is null whenever
            // the code is not 0.
            if (callback != null) {
                callback.onResult(code, error, gameDetailInfo);
            }
        } catch (JSONException e) {
            Logger.e(gameManager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
