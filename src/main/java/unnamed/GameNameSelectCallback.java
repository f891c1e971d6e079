/*
 * Handles the game name selection response without any caller callback. On code 0 it deserializes
 * the "data" field into a GameNameSelectList. It stores the result on the download game manager
 * only when its name list is non-empty, so an empty or missing result keeps the previous list.
 * Failed codes do nothing, and JSON errors are only logged.
 */
package unnamed;

import com.fenrelor.syb.model.GameNameSelectList;

import org.json.JSONException;
import org.json.JSONObject;

final class GameNameSelectCallback extends RequestCallback2 {
	final DownloadGameManager gameManager;
	
	GameNameSelectCallback(DownloadGameManager gameManager, Object owner) {
		super(owner);
		this.gameManager = gameManager;
	}

	@Override
	public void onResult(int code, String msg, Object[] args) {
		try {
			Logger.debug(gameManager.tag, "code = %d", new Object[]{Integer.valueOf(code)});
			
            if(code == 0){
                String responseJson = (String) args[0];
                
                GameNameSelectList gameNameSelectList = (GameNameSelectList) GsonFactory.getGson().fromJson(
                        new JSONObject(responseJson).getString("data"), new GameNameSelectToken(this).getType());
                if (gameNameSelectList != null && !ListUtil.isEmpty(gameNameSelectList.getGameNameInfoList())) {
                    gameManager.gameNameSelectList = gameNameSelectList;
                }
			}
		} catch (JSONException e) {
            Logger.error(gameManager.tag, "e = ", e);
		}
	}
}
