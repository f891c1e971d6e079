package unnamed;

import com.fenrelor.syb.model.UpComingHomeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the upcoming home data. It parses the result into UpComingHomeInfo and forwards it
 * without caching.
 */
final class UpComingHomeCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the upcoming home completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    UpComingHomeCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 即将上线首页数据接口回调处理
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 UpComingHomeInfo 并返回，不缓存；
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
            // A non-zero code is passed on as is, before responseData is touched.
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }
                return;
            }

            // 取出响应字符串 responseData[0] 中的 "data" 字段,
            // 使用 Gson 反序列化为 UpComingHomeInfo 对象
            String resultStr = (String) responseData[0];
            // A missing "data" field throws JSONException, which is reported as -20001.
            String jsonData = new JSONObject(resultStr).getString("data");
            UpComingHomeInfo homeInfo = GsonFactory.getGson().fromJson(
                    jsonData, new UpComingHomeTypeToken(this).getType()
            );
            if (this.callback != null) {
                // Success carries code 0, an empty message and the parsed homeInfo, which may be
                // null.
                this.callback.onResult(0, "", homeInfo);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
