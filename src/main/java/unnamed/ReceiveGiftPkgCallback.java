/*
 * Parses the /gamepackage/receivepackage reply. With code 0, the data field of the JSON text in
 * params[0] becomes a GiftPkgInfo via Gson.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class ReceiveGiftPkgCallback extends RequestCallback2 {
    final DownloadGameManager gameManager;
    final RequestCallback2 callback;

    ReceiveGiftPkgCallback(DownloadGameManager gameManager2, Object cookie, RequestCallback2 _callback) {
        super(cookie);

        gameManager = gameManager2;
        callback = _callback;
    }

    @Override
    public final void onResult(int code, String error, Object... params) {
        try {
            Logger.d(gameManager.tag, "request = %s, code = %d", "/gamepackage/receivepackage",
                    Integer.valueOf(code));
            GiftPkgInfo gameDetailInfo = null;
            if (code == 0) {
                String data = (String) params[0];
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.getString("data");
                gameDetailInfo = (GiftPkgInfo) GsonFactory.getGson().fromJson(data,
                        new ReceiveGiftPkgTypeToken(this).getType());
            }

            // The wrapped callback always receives the server's code and error, plus the package
            // info, which stays null unless the code is 0.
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
