package unnamed;

import com.fenrelor.syb.manager.event.IGameSearchPromoteMsgEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameSearchPromoteInfo;
import com.fenrelor.syb.util.base.EventCenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the promote-search response. It caches each promoted game by id, and reports an empty
 * result through an event as well as through the delegate.
 */
final class GameSearchPromoteCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the game search promote completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    GameSearchPromoteCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 游戏搜索推广接口回调处理
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 GameSearchPromoteInfo，
     * 将推广游戏写入 gameDataStore 缓存，推广列表为空时发送 onSearchPromoteDataEmpty 事件；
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
            // The code is logged before it is checked, so failed responses are logged too.
            Logger.info(this.repository.tag, "code = %d", requestCode);
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }
                return;
            }

            // 取出响应字符串 responseData[0] 中的 "data" 字段,
            // 使用 Gson 反序列化为 GameSearchPromoteInfo 对象
            String resultStr = (String) responseData[0];
            String jsonData = new JSONObject(resultStr).getString("data");
            GameSearchPromoteInfo promoteInfo = GsonFactory.getGson().fromJson(
                    jsonData, new GameSearchPromoteTypeToken(this).getType()
            );
            // A null result and an empty list are treated alike. In both cases the delegate still
            // receives promoteInfo, which may be null.
            if (promoteInfo == null || ListUtil.isEmpty(promoteInfo.getGamePromoteList())) {
                // 游戏推广结果为空时，通知事件监听者推广数据为空
                EventCenter.notifyClients(IGameSearchPromoteMsgEvent.class,
                        "onSearchPromoteDataEmpty");
            } else {
                // 遍历游戏推广列表，将每个游戏添加进缓存数据字典
                for (GameInfo info : promoteInfo.getGamePromoteList()) {
                    // Put overwrites by id, so a repeated id keeps the later entry. The cache is
                    // filled before the delegate runs, so the delegate can already read these
                    // games.
                    this.repository.gameDataStore.putGameInfo(info.getGameId(), info);
                }
            }

            if (this.callback != null) {
                this.callback.onResult(0, "", promoteInfo);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                // -20001 marks a local parse failure and carries no payload.
                this.callback.onResult(-20001, "");
            }
        }
    }
}
