/*
 * Handles the search-more response. On code 0 it deserializes the "data" field into a
 * GameSearchMoreList and passes only its game list to the wrapped callback, with code 0 and an
 * empty message. Other codes are forwarded with their message, and malformed JSON reports -20001
 * with an empty message. Each report is skipped when no callback was given.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchMoreList;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchMoreCallback extends RequestCallback2 {
	final DownloadGameManager gameManager;
	final RequestCallback2 requestCallback;
	
	SearchMoreCallback(DownloadGameManager gameManager, Object owner,
			RequestCallback2 requestCallback) {
		super(owner);
		this.gameManager = gameManager;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		try {
            Logger.debug(gameManager.tag, "code = %d", new Object[]{Integer.valueOf(code)});
            if(code == 0){
                String response = (String) args[0];

                GameSearchMoreList gameSearchMoreList = (GameSearchMoreList) GsonFactory.getGson().fromJson(
                        new JSONObject(response).getString("data"), new GameSearchMoreToken(this).getType());
                if (requestCallback != null) {
                    requestCallback.onResult(0, "",
                            gameSearchMoreList.getGameList());
                }
            }else if (requestCallback != null) {
                requestCallback.onResult(code, msg);
            }
        } catch (JSONException e) {
            Logger.error(gameManager.tag, "e = ", e);
            if (requestCallback != null) {
                requestCallback.onResult(-20001, "");
            }
        }
	}
}
