package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.RespSdkUnBoxing;
import com.fenrelor.syb.model.RespUnBoxing;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import com.google.gson.JsonParseException;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * RequestManager2's transport over the volley1 queue. get sends a GET with the parameters in the
 * query and post a form POST, both with the main API's common parameters; put sends the SDK style
 * JSON POST with the SDK's common parameters. The answer's envelope is unwrapped: the main API's
 * {result, msg, data, serverTime} for get and post, the SDK's {head{result, message, serverTime},
 * body} (or {state{code, message}, data}) for put. Code 0 hands data and the server time to
 * onSuccess; any other code, an HTTP error (its status), an unknown host (-20006), another
 * network failure (-20005) or an unreadable answer (-20001) goes to onFailure. Callbacks run on
 * the main thread.
 */
final class JsonRequestSender implements RequestTransport {

    @Override
    public void get(String url, Map<String, String> parms, RequestCallback callback) {
        send(Request.Method.GET, url, withCommonParams(parms, ManagerHost.getReqUrlParams(false)),
                JsonDownLoadRequest.CONTENT_TYPE_X_WWW_FORM_URLENCODED, false, callback);
    }

    @Override
    public void post(String url, Map<String, String> parms, RequestCallback callback) {
        send(Request.Method.POST, url, withCommonParams(parms, ManagerHost.getReqUrlParams(false)),
                JsonDownLoadRequest.CONTENT_TYPE_X_WWW_FORM_URLENCODED, false, callback);
    }

    @Override
    public void put(String url, Map<String, String> parms, RequestCallback callback) {
        send(Request.Method.POST, url, withCommonParams(parms, ManagerHost.getSDKReqUrlParams()),
                JsonDownLoadRequest.CONTENT_TYPE_RAW_JSON, true, callback);
    }

    /**
     * A copy, so the request's own map (its cache key and what screens read back) stays as given.
     * A key the request sets itself (e.g. the H5 game list's platform "h5") wins over the common one.
     */
    private static Map<String, String> withCommonParams(Map<String, String> parms, Map<String, String> common) {
        Map<String, String> all = new HashMap<>(common);
        if (parms != null) {
            all.putAll(parms);
        }
        return all;
    }

    private static void send(int method, String url, Map<String, String> parms, int contentType,
                             boolean sdkEnvelope, RequestCallback callback) {
        JsonDownLoadRequest request = new JsonDownLoadRequest(method, parms, url,
                new EnvelopeListener(sdkEnvelope, callback), contentType);
        RequestManager.getRequestManager().addRequest(request);
    }

    private static final class EnvelopeListener implements ResultListener {
        final boolean sdkEnvelope;
        final RequestCallback callback;

        EnvelopeListener(boolean sdkEnvelope, RequestCallback callback) {
            this.sdkEnvelope = sdkEnvelope;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object request, Object response) {
            String content = (String) response;
            int code;
            String msg;
            String data;
            long serverTime;
            try {
                if (sdkEnvelope) {
                    RespSdkUnBoxing ret = JsonParser.getInstance().fromJson(content, RespSdkUnBoxing.class);
                    if (ret == null) {
                        throw new JsonParseException("parse response error");
                    }
                    code = ret.getCode();
                    msg = ret.getMessage();
                    data = ret.getData();
                    serverTime = ret.getServerTime();
                } else {
                    RespUnBoxing ret = JsonParser.getInstance().fromJson(content, RespUnBoxing.class);
                    if (ret == null) {
                        throw new JsonParseException("parse response error");
                    }
                    code = ret.getResult();
                    msg = ret.getMsg();
                    data = ret.getData();
                    serverTime = parseServerTime(ret.getServerTime());
                }
            } catch (JsonParseException e) {
                Logger.error("JsonRequestSender", "parse response error: " + e);
                callback.onFailure(-20001, "", null);
                return;
            }
            if (code == 0) {
                callback.onSuccess(data, serverTime);
            } else {
                callback.onFailure(code, msg, data);
            }
        }

        @Override
        public void onFail(Object request, VolleyError volleyError) {
            Logger.error("JsonRequestSender", "request = " + request + "; " + volleyError);
            if (volleyError != null) {
                if (volleyError.networkResponse != null) {
                    callback.onFailure(volleyError.networkResponse.statusCode, "网络错误", null);
                    return;
                }
                if (volleyError.getCause() instanceof UnknownHostException) {
                    callback.onFailure(-20006, "无法连接到服务器，请检查网络是否开启", null);
                    return;
                }
            }
            callback.onFailure(-20005, ResourceUtil.getString(R.string.error_net_un_know), null);
        }

        /**
         * Epoch seconds, sent as a number or a numeric string; anything else gives 0.
         */
        private static long parseServerTime(String serverTime) {
            try {
                return serverTime == null ? 0 : Long.parseLong(serverTime.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
