package unnamed;

import com.fenrelor.syb.model.NewGameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the new game list. It parses the list and forwards it, and nothing is cached.
 */
final class NewGameListCallback2 extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the new game list completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    NewGameListCallback2(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 新游戏列表拉取回调解析方法
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 NewGameInfoList 并返回，不缓存；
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
            // A non-zero code is passed on with the original message and no data.
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }

                return;
            }

            // 取出响应字符串 responseData[0] 中的 "data" 字段,
            // 使用 Gson 反序列化为 NewGameInfoList 对象
            String resultStr = (String) responseData[0];
            // A missing "data" field throws JSONException, which ends in the -20001 path below.
            String jsonData = new JSONObject(resultStr).getString("data");
            NewGameInfoList gameInfoList = GsonFactory.getGson().fromJson(
                    jsonData, new NewGameListTypeToken(this).getType()
            );
            if (this.callback != null) {
                // Success is code 0 with an empty message. The parsed list may be null.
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
