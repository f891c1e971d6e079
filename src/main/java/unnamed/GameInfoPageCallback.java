package unnamed;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of game info. It caches each game by id, then hands the whole page to the
 * delegate.
 */
final class GameInfoPageCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the game info page completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    GameInfoPageCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 获取游戏信息列表回调处理方法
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
            GameInfoList gamePage = GsonFactory.getGson().fromJson(jsonData, new GameInfoPageTypeToken(this).getType());
            // A null or empty page leaves the cache untouched, and success is still reported.
            if (gamePage != null && !ListUtil.isEmpty(gamePage.getGameInfoList())) {
                // 数据校验，非空更新
                // 遍历游戏信息列表, 将每个游戏信息添加进内存缓存数据字典
                for (GameInfo gameInfo : gamePage.getGameInfoList()) {
                    // Entries are keyed by game id, so a game already cached by another request is
                    // replaced by this copy. Caching happens before the delegate runs.
                    this.repository.gameDataStore.putGameInfo(gameInfo.getGameId(), gameInfo);
                }
            }
            if (this.callback != null) {
                this.callback.onResult(0, "", gamePage);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                // A JSONException can only come before any put, so the cache is unchanged when
                // -20001 is reported.
                this.callback.onResult(-20001, "");
            }
        }
    }
}
