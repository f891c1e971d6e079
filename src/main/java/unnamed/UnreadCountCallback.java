package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads only the unread message count. No model class or cache is involved.
 */
final class UnreadCountCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the unread count completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    UnreadCountCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 未读消息个数接口回调处理
     * <p>
     * requestCode 为 0 时读取响应 "data" 中的 "count" 整数值并返回；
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
            // A failure code is forwarded unchanged, and no count is read.
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }
                return;
            }

            // 读取响应字符串 responseData[0] 中 "data" 字段里的 "count" 整数值
            String resultStr = (String) responseData[0];
            String jsonData = new JSONObject(resultStr).getString("data");
            // A missing or non-numeric "count" throws JSONException and is reported as -20001.
            int unreadCount = new JSONObject(jsonData).getInt("count");
            if (this.callback != null) {
                // The count is boxed into the varargs, so the delegate reads it as an Integer at
                // index 0.
                this.callback.onResult(0, "", unreadCount);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
