package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the GameInfo held by each known download entry from a freshly fetched list. It then
 * writes the whole download map into gameDataStore.
 */
final class GameInfoListWithDownloadCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the game info list (with download) completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    GameInfoListWithDownloadCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 带下载信息的游戏列表获取接口回调处理
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 GameInfoList，
     * 用拉取到的同 id 游戏信息替换下载信息中的 gameInfo，并将下载信息写回 gameDataStore；
     * 仅当列表非空且下载信息存在时才回调成功结果；
     * 其余状态码原样转发；JSON 解析失败时返回 -20001。
     * </p>
     *
     * @param requestCode 请求状态码, 0 表示成功
     * @param errorMessage 请求错误描述
     * @param responseData 成功时第一个元素为响应 JSON 字符串
     */
    @Override
    public final void onResult(int requestCode, String errorMessage, Object ... responseData) {
        try {
            Logger.info(this.repository.tag, "code = %d", requestCode);
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }
                return;
            }

            // 取出响应字符串 responseData[0] 中的 "data" 字段,
            // 使用 Gson 反序列化为 GameInfoList 对象
            String resultStr = (String) responseData[0];
            String jsonData = new JSONObject(resultStr).getString("data");
            GameInfoList gameInfoList = GsonFactory.getGson().fromJson(
                    jsonData, new GameInfoListWithDownloadTypeToken(this).getType()
            );

            // 信息更新
            if (gameInfoList != null && !ListUtil.isEmpty(gameInfoList.getGameInfoList())) {
                // 获取当前的下载信息
                Map<Integer, GameDownloadInfo> downloadInfoMap = ManagerRegistry
                        .findManager(GameDataService.class).getDownloadInfoMap();
                // Success is reported only from inside this block, after the map has been written
                // back.
                if (downloadInfoMap != null) {
                    // 遍历本地缓存下载信息列表
                    for (GameDownloadInfo downloadInfo : downloadInfoMap.values()) {
                        // An entry without a GameInfo has no id to match and is left as it is. It
                        // is still written back with the others.
                        if (downloadInfo.gameInfo != null) {
                            // 遍历拉取的游戏信息列表, 检查带有同游戏id的游戏, 替换存在的游戏信息
                            for (GameInfo gameInfo : gameInfoList.getGameInfoList()) {
                                // Matching is by game id, and the break keeps the first fetched
                                // entry when the list repeats an id. For example, with fetched ids
                                // 7, 9, 7, a download of game 7 takes the first 7.
                                if (gameInfo.getGameId() == downloadInfo.gameInfo.getGameId()) {
                                    // This modifies the GameDownloadInfo object held by the map,
                                    // so anyone holding that entry sees the new GameInfo.
                                    downloadInfo.gameInfo = gameInfo;    // 替换为新拉取的游戏信息
                                    break;
                                }
                            }
                        }
                    }
                    // 将更新后的下载信息写回缓存
                    this.repository.gameDataStore.setDownloadInfoMap(downloadInfoMap);
                    // Runs after putAll, so the delegate sees the updated cache. Every download
                    // entry is written, matched or not.
                    if (this.callback != null) {
                        this.callback.onResult(0, "", gameInfoList);
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
