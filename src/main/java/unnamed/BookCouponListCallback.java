/*
 * Handles the response to the booked-game coupon list request. On code 0 it reads the JSON string
 * in args[0], deserializes its "body" field into a list of coupon activities, caches that list
 * under a per-game key and passes it to the wrapped callback. On a non-zero code the callback gets
 * an empty list, and on malformed JSON it gets -20001 with an empty message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BookCouponListCallback extends RequestCallback2 {
	final CouponManager couponManager;
	final long gameId;
	final RequestCallback2 requestCallback;
	
	BookCouponListCallback(CouponManager couponManager, Object owner, long gaId,
			RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.gameId = gaId;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		 try {
	            Logger.debug(couponManager.tag, "request = %s, code = %d", new Object[]{ConfirmDialogListenerFactory.getUserCouponListUrl(), Integer.valueOf(code)});
	            List list = new ArrayList();
	            if (code == 0) {
	                String responseJson = (String) args[0];

	                list = (List) GsonFactory.getGson().fromJson(
	                        new JSONObject(responseJson).getString("body"), new BookCouponActListToken(this).getType());
	                // The key is "gDCoup" for game 0, otherwise for example "gDCoup_42" for game
	                // 42. This is the same key format the normal-game list callback writes.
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
