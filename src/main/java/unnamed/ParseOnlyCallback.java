package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no delegate, so nothing is reported back. A failure code ends the method once it has been
 * logged.
 */
final class ParseOnlyCallback extends RequestCallback2 {
    final DownloadGameManager repository;

    /**
     * Constructs a callback for a parse-only completion with no delegate continuation.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     */
    ParseOnlyCallback(DownloadGameManager manager, Object callerTag) {
        super(callerTag);
        this.repository = manager;
    }

    /**
     * 仅解析不转发的回调处理
     * <p>
     * requestCode 为 0 时把响应字符串解析为 JSONObject 但不使用结果，也不转发；
     * JSON 解析失败时只记录日志。
     * </p>
     *
     * @param requestCode 请求状态码, 0 表示成功
     * @param errorMessage 请求错误描述, 未使用
     * @param responseData 成功时第一个元素为响应 JSON 字符串
     */
    @Override
    public final void onResult(int requestCode, String errorMessage, Object ... responseData) {
        try {
            Logger.info(this.repository.tag, "code = %d", requestCode);
            if(requestCode != 0) {
                return;
            }

            // 将响应字符串 responseData[0] 解析为 JSONObject, 结果不使用
            String resultStr = (String)responseData[0];
            // This only checks that the response parses as a JSON object. The result is discarded,
            // and a failure is only logged.
            new JSONObject(resultStr);
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
        }
    }
}
