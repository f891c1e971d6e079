/*
 * First step of the image upload. It takes the reply that carries an upload token and host, builds
 * a Qiniu UploadManager, and starts TradeManager.upLoadImage at index 0. From there
 * ImageUploadCompletion moves through the list item by item. A failed token request ends the
 * process with -20005, and an unreadable token reply ends it with -20001.
 */
package unnamed;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class QiniuTokenListener implements ResultListener {
    final RequestCallback2 callback;
    final List paths;
    final TradeManager manager;

    QiniuTokenListener(TradeManager tradeManager, List list, RequestCallback2 apiCallback) {
        this.manager = tradeManager;
        this.paths = list;
        this.callback = apiCallback;
    }

    @Override
    public final void onFail(Object obj, VolleyError volleyError) {
        // No upload has started yet, so the list still holds only local paths.
        this.callback.onResult(-20005, volleyError.getMessage());
    }

    @Override
    public final void onSuccess(Object obj, Object response) {
        try {
            // The "data" value is read as text and then parsed again as its own object, which must
            // contain both "token" and "host". A missing key throws and is handled below.
            JSONObject dataJson = new JSONObject(new JSONObject((String) response).getString("data"));
            String token = dataJson.getString("token");
            String host = dataJson.getString("host");
            // With the app pointed at another server (ConfirmDialogListenerFactory), the files go
            // to that server's upload host too.
            String server = ConfirmDialogListenerFactory.getServerOverride();
            UploadManager uploadManager = server == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{java.net.URI.create(server).getAuthority()})).build());
            // The token and host are handed on to every later step of the chain, and index 0
            // starts with the first path.
            this.manager.upLoadImage(0, uploadManager, token, host, this.paths, this.callback);
        } catch (JSONException e) {
            Logger.i(this.manager.tag, "e = ", e);
            // The parse-failure path checks the callback for null before reporting.
            if (this.callback != null) {
                this.callback.onResult(-20001, "上传图片失败");
            }
        }
    }
}
