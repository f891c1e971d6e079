/*
 * Turns the outcome of an SDK-server request into one RequestCallback2.onResult call. Failures are
 * mapped the same way as in JsonResultListener. Replies are parsed as RespSdkUnBoxing, with no
 * token or login handling.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.RespSdkUnBoxing;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import com.google.gson.JsonParseException;

import java.net.UnknownHostException;

final class SdkResultListener implements ResultListener {
    final ManagerHost host;
    final RequestCallback2 callback;

    SdkResultListener(ManagerHost host, RequestCallback2 callback) {
        this.host = host;
        this.callback = callback;
    }

    /**
     * Priority: HTTP status code if a response exists, then -20006 for an unknown host, else
     * -20005 with a localized text.
     */
    public void onFail(Object request, VolleyError volleyError) {
        JsonDownLoadRequest req = (JsonDownLoadRequest) request;
        Logger.error(host.tag, "request = " + req + "; " + volleyError);
        if (callback == null) {
            return;
        }
        if (volleyError != null) {
            if (volleyError.networkResponse != null) {
                callback.onResult(volleyError.networkResponse.statusCode, "网络错误");
                return;
            }
            if (volleyError.getCause() instanceof UnknownHostException) {
                callback.onResult(-20006, "无法连接到服务器，请检查网络是否开启");
                return;
            }
        }
        callback.onResult(-20005, ResourceUtil.getString(R.string.error_net_un_know));
    }

    /**
     * Reads code and message rather than result and msg, and passes the raw body as the single
     * extra param.
     */
    public void onSuccess(Object request, Object response) {
        String content = (String) response;
        try {
            RespSdkUnBoxing ret = JsonParser.getInstance().fromJson(content, RespSdkUnBoxing.class);
            // A null parse result is sent down the same -20001 path as malformed JSON.
            if (ret == null) {
                throw new JsonParseException("parse response error");
            }
            int code = ret.getCode();
            String msg = ret.getMessage();
            Logger.debug(host.tag, "ret = %d, msg = %s", code, msg);
            if (callback != null) {
                callback.onResult(code, msg, content);
            }
        } catch (JsonParseException e) {
            Logger.logException(host.tag, "e = ", e);
            //parse error
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
