package unnamed;

import com.fenrelor.syb.model.RecommendGameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the recommended game list. The result is parsed and passed on without caching.
 */
final class RecommendGameListCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the recommend game list completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    RecommendGameListCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 推荐游戏列表接口回调处理
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 RecommendGameInfoList 并返回，不缓存；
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
            // A non-zero code stops here, so responseData is only read on success.
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }
                return;
            }

            // 取出响应字符串 responseData[0] 中的 "data" 字段,
            // 使用 Gson 反序列化为 RecommendGameInfoList 对象
            String resultStr = (String) responseData[0];
            // getString throws JSONException when "data" is absent, and that is reported as
            // -20001.
            String jsonData = new JSONObject(resultStr).getString("data");
            RecommendGameInfoList gameInfoList = GsonFactory.getGson().fromJson(
                    jsonData, new RecommendGameListTypeToken(this).getType()
            );
            if (this.callback != null) {
                // An empty message signals success. The list may be null if Gson returned null.
                this.callback.onResult(0, "", gameInfoList);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
