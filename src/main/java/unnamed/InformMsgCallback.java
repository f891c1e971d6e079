package unnamed;

import com.fenrelor.syb.manager.event.IFocusMsgEvent;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the shared message payload and keeps only inform messages, which are mType 3. Types 1 and
 * 2 belong to the focus and activity callbacks.
 */
final class InformMsgCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for the inform message completion request.
     *
     * @param manager  被捕获的外部类实例引用
     * @param callerTag 传给父类构造器的标识对象
     * @param delegate  外部传入的异步结果返回回调引用
     */
    InformMsgCallback(DownloadGameManager manager, Object callerTag, RequestCallback2 delegate) {
        super(callerTag);
        this.repository = manager;
        this.callback = delegate;
    }

    /**
     * 通知消息接口回调处理方法
     * <p>
     * requestCode 为 0 时解析响应 "data" 中的 "messages" 字段为 FocusMsgInfo 列表，
     * 取出 mType 为 3 的消息转换为 InformMsgInfo 并返回，同时发送 onUserReadMsgList 事件；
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
            // 反序列化其中的消息为 FocusMsgInfo 对象集合, 按照 mType 提取通知消息
            String resultStr = (String) responseData[0];
            // "data" must be a JSON object string with a "messages" field, or JSONException gives
            // -20001. The replace below makes each two-character backslash-n a real newline, so
            // the four characters p, backslash, n, q become three.
            String jsonData = new JSONObject(resultStr).getString("data");
            // 取出 "messages" 字段, 并将转义的 \\n 还原为换行符
            String formattedData = new JSONObject(jsonData).getString("messages").replace("\\n", "\n");
            // 解析为 List<FocusMsgInfo> 对象
            ArrayList<FocusMsgInfo> msgList = (ArrayList<FocusMsgInfo>) GsonFactory.getGson().fromJson(
                    formattedData, new InformMsgListTypeToken(this).getType()
            );
            // 获取通知消息列表
            ArrayList<InformMsgInfo> informMsgList = new ArrayList<InformMsgInfo>();
            for (int i = 0; i < msgList.size(); ++i) {
                FocusMsgInfo commMsg = msgList.get(i);
                // Every other mType is dropped, and the kept messages stay in server order.
                if (commMsg.getmType() == 3) {
                    // 转换为通知消息 InformMsgInfo
                    InformMsgInfo msgInfo = new InformMsgInfo(commMsg);
                    informMsgList.add(msgInfo);
                }
            }
            // 通知事件监听者消息列表已读取
            EventCenter.notifyClients(IFocusMsgEvent.class, "onUserReadMsgList");
            // The read event is sent before this call, whether or not any type-3 message was
            // found.
            if (this.callback != null) {
                this.callback.onResult(0, "", informMsgList);
            }
        } catch (JSONException e) {
            Logger.error(this.repository.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
