/*
 * Handles the result of a single image upload in the chain that TradeManager.upLoadImage drives.
 * On success it overwrites the local path at its index with the remote address and asks the
 * manager to upload the next index, so images go up one at a time in list order. On failure it
 * reports to the caller's callback, and the chain ends there.
 */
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

    ImageUploadCompletion(TradeManager tradeManager, List imagePaths, int imageIndex, UploadManager uploadManager, String uploadToken, String uploadHost, RequestCallback2 apiCallback) {
        this.manager = tradeManager;
        this.paths = imagePaths;
        this.index = imageIndex;
        this.uploadManager = uploadManager;
        this.token = uploadToken;
        this.host = uploadHost;
        this.callback = apiCallback;
    }

    @Override
    public final void complete(String key, ResponseInfo responseInfo, JSONObject response) {
        if (responseInfo.isOK()) {
            try {
                String storedKey = response.getString("key");
                // The list is the same object for every step, so when the chain ends the caller
                // gets it back with each uploaded entry replaced by a remote address.
                this.paths.set(this.index, "https://qncdn.gamestore.example//" + storedKey);
                // When index + 1 reaches the list size, upLoadImage treats the chain as finished
                // and reports success with the list.
                this.manager.upLoadImage(this.index + 1, this.uploadManager, this.token, this.host, this.paths, this.callback);
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply without a "key" field is reported as -20001, and no further images are
                // uploaded.
                this.callback.onResult(-20001, "");
            }
        } else {
            Logger.i(this.manager.tag, "上传图片(index=%d)失败%s, 失败原因%s", Integer.valueOf(this.index), this.paths.toString(), responseInfo.error);
            // A failed upload reports -300 with the library's error text, and the remaining images
            // are skipped.
            this.callback.onResult(-300, responseInfo.error, "");
        }
    }
}
