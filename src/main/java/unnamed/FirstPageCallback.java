/*
 * Handles the home page game list response. On code 0 it reads the "data" field, deserializes it
 * into a FirstReqGameList, stores it in the manager's gameDataStore, and registers the games it
 * carries by id from the item, new-game and recommended sections. The raw data string is cached,
 * and a timestamp is recorded against "/app/home_v2". The parsed list is then passed on with code
 * 0. Other codes are forwarded with the original message, and malformed JSON reports -20001.
 */
package unnamed;

import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.NewGameInfo;
import com.fenrelor.syb.model.RecommendGameInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class FirstPageCallback extends RequestCallback2 {
	final DownloadGameManager gameManager;
	final RequestCallback2 requestCallback;
	
	FirstPageCallback(DownloadGameManager gameManager, Object owner,
			RequestCallback2 callback) {
		super(owner);
		this.gameManager = gameManager;
		requestCallback = callback;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		try {
            Logger.debug(gameManager.tag, "code = %d", new Object[]{Integer.valueOf(code)});
            if (code == 0) {
                String responseJson = (String) args[0];
                String data = new JSONObject(responseJson).getString("data");

                FirstReqGameList firstReqGameList = (FirstReqGameList) GsonFactory.getGson().fromJson(
                        data, new FirstPageListToken(this).getType());

                // This is stored even when the parse yields null, replacing any earlier list.
                gameManager.gameDataStore.firstGameList = firstReqGameList;
                if ((firstReqGameList != null) && (!ListUtil.isEmpty(firstReqGameList.getGameItemList())))
                for (GameItemInfo gameItemInfo : firstReqGameList.getGameItemList()) {
                    // Only items of GAME_TYPE that have a non-null GameInfo are registered; other
                    // item types are skipped.
                    if ((gameItemInfo.getType() != GameItemInfo.GAME_TYPE) || (gameItemInfo.getGameInfo() == null))
                        continue;
                    gameManager.gameDataStore.putGameInfo(gameItemInfo.getGameInfo().getGameId(), 
                    		gameItemInfo.getGameInfo());

                }

                // The unparsed data string is cached rather than the object, so a later reader
                // must deserialize it again.
                CacheUtil.put(gameManager.getCacheFileName("firstHPage", 0), data);

                // New-game and recommended entries are registered the same way. An id already
                // stored from the item list is put again with the later section's GameInfo.
                if ((firstReqGameList != null) && (!ListUtil.isEmpty(firstReqGameList.getNewGameInfoList()))) {
                    for (NewGameInfo newGameInfo : firstReqGameList.getNewGameInfoList())
                        if (newGameInfo.gameInfo != null)
                            gameManager.gameDataStore.putGameInfo(newGameInfo.gameInfo.getGameId(), newGameInfo.gameInfo);

                }

                if ((firstReqGameList != null) && (!ListUtil.isEmpty(firstReqGameList.getRecommendGameInfoList()))) {
                	for (RecommendGameInfo recommendGameInfo : firstReqGameList.getRecommendGameInfoList())
                        if (recommendGameInfo.gameInfo != null)
                            gameManager.gameDataStore.putGameInfo(recommendGameInfo.gameInfo.getGameId(), recommendGameInfo.gameInfo);
                }

                // Records the time of this successful fetch against the home path in the shared
                // timed cache.
                TimedCacheHolder.getInstance().cache.put("/app/home_v2", Long.valueOf(System.currentTimeMillis()));

                if (requestCallback != null)
                    requestCallback.onResult(0, "", firstReqGameList);
            } else if (requestCallback != null) {
                requestCallback.onResult(code, msg);
            }
        }
        catch (JSONException e)
        {
            Logger.error(gameManager.tag, "e = ", e);
            // A JSON error occurs before any store, so gameDataStore and the cache stay unchanged.
            if (requestCallback != null)
                requestCallback.onResult(-20001, "");
        }
	}

}
