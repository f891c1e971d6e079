package unnamed;

import com.fenrelor.syb.model.GameNameSearchInfo;
import com.fenrelor.syb.model.GameNameSearchResultList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the name-search response and caches the GameInfo nested in each result, keyed by game
 * id.
 */
final class GameNameSearchCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the game name search completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    GameNameSearchCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 游戏名称搜索接口回调处理
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 GameNameSearchResultList，
     * 将每条搜索结果中的 GameInfo 按游戏 id 写入 gameDataStore 缓存；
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
            // Any non-zero code is forwarded unchanged with no payload, and responseData is not
            // read.
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }
                return;
            }

            // 取出响应字符串 responseData[0] 中的 "data" 字段,
            // 使用 Gson 反序列化为 GameNameSearchResultList 对象
            String resultStr = (String) responseData[0];
            String jsonData = new JSONObject(resultStr).getString("data");
            GameNameSearchResultList searchResultList = GsonFactory.getGson().fromJson(
                    jsonData, new GameNameSearchTypeToken(this).getType()
            );
            // A null result skips caching, but the delegate is still told of success and receives
            // the null searchResultList.
            if (searchResultList != null && !ListUtil.isEmpty(searchResultList.getGameList())) {
                // 遍历搜索游戏列表, 将每个游戏添加进缓存数据字典
                for (GameNameSearchInfo nameSearchInfo : searchResultList.getGameList()) {
                    // Each entry is keyed by its nested GameInfo id, so a repeated id keeps the
                    // last entry. Caching happens before the delegate is called.
                    this.repository.gameDataStore.putGameInfo(
                            nameSearchInfo.getGameInfo().getGameId(),
                            nameSearchInfo.getGameInfo()
                    );
                }
            }
            if (this.callback != null) {
                this.callback.onResult(0, "", searchResultList);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                // A parse failure reports -20001 with an empty message and no data.
                this.callback.onResult(-20001, "");
            }
        }
    }
}
