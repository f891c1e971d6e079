package unnamed;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the plain game list. It caches each GameInfo by id, then forwards the whole list.
 */
final class GameInfoListCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the game info list completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    GameInfoListCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 游戏列表获取接口回调处理
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 GameInfoList，
     * 列表非空时将每个 GameInfo 按游戏 id 写入 gameDataStore 缓存；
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
            // Failure codes are forwarded with their message, and nothing is parsed or cached.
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
                    jsonData, new GameInfoListTypeToken(this).getType()
            );
            // A null or empty list skips caching, but success is still reported.
            if (gameInfoList != null && !ListUtil.isEmpty(gameInfoList.getGameInfoList())) {
                // 游戏列表非空时，读取列表中的游戏信息
                // 遍历游戏信息列表, 将每个游戏信息添加进缓存游戏信息的数据字典
                for (GameInfo gameInfo : gameInfoList.getGameInfoList()) {
                    // A repeated id keeps the later entry. Caching happens before the delegate is
                    // called, so the delegate sees these games.
                    this.repository.gameDataStore.putGameInfo(gameInfo.getGameId(), gameInfo);
                }
            }
            if (this.callback != null) {
                this.callback.onResult(0, "", gameInfoList);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                // A parse failure gives -20001 with an empty message and leaves the cache
                // unchanged.
                this.callback.onResult(-20001, "");
            }
        }
    }
}
