/*
 * Parses the home-page activity reply into ActInfo, stamps it with the top-level serverTime,
 * caches the data part for the next early answer in requestHomePage, and forwards the result.
 */
package unnamed;

import com.fenrelor.syb.model.ActInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class HomePageCallback extends RequestCallback2{

        final ActivityManager2 manager;
        final RequestCallback2 callback;

        HomePageCallback(ActivityManager2 activityManager, Object owner, RequestCallback2 apiCallback) {
            super(owner);
            this.manager = activityManager;
            this.callback = apiCallback;
        }

        @Override
        public void onResult(int errcode, String errmsg, Object... args) {
            try {
                Logger.debug(manager.tag, "code = %d", errcode);
                if (errcode == 0) {
                    String jsonRequest = (String) args[0];
                    JSONObject json = new JSONObject(jsonRequest);
                    String data = json.getString("data");
                    ActInfo actInfo = JsonParser.getGson().fromJson(data, ActInfo.class);
                    //服务器时间处理
                    String serverTime = json.getString("serverTime");
                    actInfo.setServerTime(serverTime);
                    // Only the data string is stored, so an ActInfo that requestHomePage rebuilds
                    // from this cache is not given the top-level serverTime set here.
                    CacheUtil.put(manager.cacheKeys.manager.getCacheFileName("caCTypAct", "act_h"), data);
                    callback.onResult(0, errmsg, actInfo);
                } else {
                    callback.onResult(errcode, errmsg);
                }
            } catch (JSONException e) {
                Logger.error(manager.tag, "e = ", e);
                // JSON errors, including a missing data or serverTime field, become -20001, and
                // nothing is cached.
                callback.onResult(-20001, errmsg);
            }
        }
    }
