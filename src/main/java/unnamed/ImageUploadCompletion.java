package unnamed;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ImageUploadCompletion implements UpCompletionHandler {
    final RequestCallback2 callback;
    final List paths;
    final int index;
    final UploadManager uploadManager;
    final String token;
    final String host;
    final TradeManager manager;

    ImageUploadCompletion(TradeManager tradeManager, List list, int i, UploadManager uploadManager, String str, String str2, RequestCallback2 apiCallback) {
        this.manager = tradeManager;
        this.paths = list;
        this.index = i;
        this.uploadManager = uploadManager;
        this.token = str;
        this.host = str2;
        this.callback = apiCallback;
    }

    @Override
    public final void complete(String str, ResponseInfo responseInfo, JSONObject jSONObject) {
        if (responseInfo.isOK()) {
            try {
                String string = jSONObject.getString("key");
                this.paths.set(this.index, "https://qncdn.gamestore.example//" + string);
                this.manager.upLoadImage(this.index + 1, this.uploadManager, this.token, this.host, this.paths, this.callback);
            } catch (JSONException e) {
                e.printStackTrace();
                this.callback.onResult(-20001, "");
            }
        } else {
            Logger.i(this.manager.tag, "上传图片(index=%d)失败%s, 失败原因%s", Integer.valueOf(this.index), this.paths.toString(), responseInfo.error);
            this.callback.onResult(-300, responseInfo.error, "");
        }
    }
}
