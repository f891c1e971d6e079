/*
 * Parses a coupon-activity detail reply from its body field into CouponActInfo, caches the raw
 * body under a per-coupon key, and forwards the result to the caller.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class CouponDetailCallback extends RequestCallback2
    {

        final ActivityManager2 manager;
        final int couponId;
        final RequestCallback2 callback;

        CouponDetailCallback(ActivityManager2 activityManager, Object owner, int couponId, RequestCallback2 apiCallback) {
            super(owner);
            this.manager = activityManager;
            this.couponId = couponId;
            this.callback = apiCallback;
        }

        @Override
        public void onResult(int errcode, String errmsg, Object... args) {
            try {
                CouponActInfo couponInfo = null;
                if (errcode == 0) {
                    String jsonRequest = (String) args[0];
                    JSONObject json = new JSONObject(jsonRequest);
                    String data = json.getString("body");
                    couponInfo = JsonParser.getGson().fromJson(data, CouponActInfo.class);
                    // Uses the same key parts as the read in requestCouponDetail; if they differ,
                    // the early cached answer never hits.
                    CacheUtil.put(manager.cacheKeys.manager.getCacheFileName("caCTypAct", "coup_detail", String.valueOf(couponId)), data);
                }
                // Also reached for non-zero codes, then with a null info argument rather than
                // none.
                callback.onResult(errcode, errmsg, couponInfo);
            } catch (JSONException e) {
                Logger.error(manager.tag, "e = ", e);
                // On bad JSON the callback gets -20001 and no info argument.
                callback.onResult(-20001, errmsg);
            }
        }
    }
