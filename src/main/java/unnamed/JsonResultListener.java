/*
 * Turns the outcome of a main API request into one RequestCallback2.onResult call. Transport
 * failures become an HTTP status or a fixed negative code. Parsed replies pass their result code
 * and message on. Codes -11 and -12 also drive the UserService token and login state.
 * ManagerHost.JsonRequest builds one of these for each request it sends.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.model.RespUnBoxing;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import com.google.gson.JsonParseException;

import java.net.UnknownHostException;

final class JsonResultListener implements ResultListener {
    final ManagerHost host;
    final RequestCallback2 callback;

    JsonResultListener(ManagerHost host, RequestCallback2 callback) {
        this.host = host;
        this.callback = callback;
    }

    /**
     * Priority is: HTTP status when a response exists (e.g. 404 is passed on as 404), then -20006
     * for an unknown host, else -20005 with a localized text; the failure is logged even when
     * callback is null.
     */
    public void onFail(Object request, VolleyError volleyError) {
        JsonDownLoadRequest req = (JsonDownLoadRequest) request;
        Logger.error(host.tag, "request = " + req + "; " + volleyError);
        if (callback == null) {
            return;
        }
        // A null error, or one with neither a response nor an UnknownHostException cause, falls
        // through to the generic -20005.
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
     * The response body is cast to String and parsed as RespUnBoxing; the code and the possibly
     * rewritten message go to the callback along with the raw body as the single extra param.
     */
    public void onSuccess(Object request, Object response) {
        String content = (String) response;
        try {
            RespUnBoxing ret = JsonParser.getInstance().fromJson(content, RespUnBoxing.class);
            // A null parse result is treated like malformed JSON so that both reach the -20001
            // path in the catch below.
            if (ret == null) {
                throw new JsonParseException("parse response error");
            }
            int code = ret.getResult();
            String msg = ret.getMsg();
            Logger.debug(host.tag, "ret = %d", code);
            // -11 means the access token was rejected. A guest is told to log in and a kickout
            // event is sent. A logged-in user instead triggers a token refresh and gets an empty
            // message, so nothing is shown for this failure.
            if (code == -11) {
                // The result of findManager is used without a null check, so UserService must be
                // registered before any reply reaches this branch.
                final UserService userService = ManagerRegistry.findManager(UserService.class);
                if (userService.isGuest()) {
                    msg = "请登录后再操作";
                    EventCenter.notifyClients(IAuthEvent.class, "onUserKickout");
                } else {
                    // access token has expired, refresh it
                    Logger.info(host.tag, "onSuccess: access_token_expired");
                    userService.refreshAccessToken();
                    //上报日志
                    StatisticsUtil.onEvent("access_token_expired");
                    msg = "";
                }
            } else if (code == -12) {
                Logger.info(host.tag, "refresh token expired");
                //refresh token expired, need to login manually
                final UserService userService = ManagerRegistry.findManager(UserService.class);
                userService.clearLoginState();
                EventCenter.notifyClients(IAuthEvent.class, "onUserKickout");
                msg = "登录已过期，请重新登录";
            }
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
