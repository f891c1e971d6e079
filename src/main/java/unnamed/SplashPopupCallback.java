package unnamed;

import com.fenrelor.syb.model.SplashPopupWindowInfos;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles splash popup data. It parses the result into SplashPopupWindowInfos and forwards it, and
 * nothing is cached.
 */
final class SplashPopupCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the splash popup completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    SplashPopupCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 闪屏弹窗信息接口回调处理
     * <p>
     * requestCode 为 0 时解析响应中的 "data" 字段为 SplashPopupWindowInfos 并返回，不缓存；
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
            // A non-zero code is forwarded with its message before any parsing.
            if (requestCode != 0) {
                if (this.callback != null) {
                    this.callback.onResult(requestCode, errorMessage);
                }
                return;
            }

            // 取出响应字符串 responseData[0] 中的 "data" 字段,
            // 使用 Gson 反序列化为 SplashPopupWindowInfos 对象
            String resultStr = (String) responseData[0];
            String jsonData = new JSONObject(resultStr).getString("data");
            // The target type has no type parameters, so the plain class serves here instead of a
            // TypeToken.
            SplashPopupWindowInfos popupWindowInfos = GsonFactory.getGson().fromJson(jsonData,
                        SplashPopupWindowInfos.class);
            if (this.callback != null) {
                this.callback.onResult(0, "", popupWindowInfos);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                // A missing or malformed "data" field gives -20001 with no payload.
                this.callback.onResult(-20001, "");
            }
        }
    }
}
