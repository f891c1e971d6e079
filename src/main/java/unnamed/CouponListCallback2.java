/*
 * Handles the normal-game coupon list response. On code 0 it deserializes the "body" field of the
 * JSON in args[0] into a list of coupon activities, caches it per game, and passes it to the
 * wrapped callback. A non-zero code yields an empty list with the original code and message, and
 * malformed JSON reports -20001 with an empty message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CouponListCallback2 extends RequestCallback2 {
	final CouponManager couponManager;
	final long gameId;
	final RequestCallback2 requestCallback;
	
	CouponListCallback2(CouponManager couponManager, Object owner, long gameId,
			RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.gameId = gameId;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		try {
            Logger.debug(couponManager.tag, "request = %s, code = %d", new Object[]{ConfirmDialogListenerFactory.getUserCouponListUrl(), Integer.valueOf(code)});
            List list = new ArrayList();
            if (code == 0) {
                String response = (String) args[0];

                list = (List) GsonFactory.getGson().fromJson(new JSONObject(response).getString("body"),
                        new CouponActListToken(this).getType());
                // For example, game 42 is cached as "gDCoup_42" and game 0 as plain "gDCoup";
                // BookCouponListCallback writes the same key format.
                CacheUtil.put(couponManager.getCacheFileName("gDCoup", gameId), list);
            }
            if (requestCallback != null) {
                requestCallback.onResult(code, msg, list);
            }
        } catch (JSONException e) {
            Logger.error(couponManager.tag, "e = ", e);
            if (requestCallback != null) {
                requestCallback.onResult(-20001, "");
            }
        }
	}
}
