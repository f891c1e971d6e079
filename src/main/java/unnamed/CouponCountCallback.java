/*
 * Handles the unused-coupon count response. On code 0 it reads "body" as a string, parses that
 * string again as JSON and takes its "total" field, then passes the code, message and count to the
 * wrapped callback.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final class CouponCountCallback extends RequestCallback2 {
	final CouponManager couponManager;
	final RequestCallback2 requestCallback;
	
	CouponCountCallback(CouponManager couponManager,
			Object owner, RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		try {
            Logger.debug(couponManager.tag, "request = %s, code = %d",
                    new Object[]{ConfirmDialogListenerFactory.getUserCouponCountUrl(), Integer.valueOf(code)});
            // -1 means no count; a caller sees this value with any non-zero code.
            int count = -1;
            if (code == 0) {
            	 String response = (String) args[0];
            	 
                String bodyStr = new JSONObject(response).getString("body");
                count = new JSONObject(bodyStr).getInt("total");
            }
            if (requestCallback != null) {
                requestCallback.onResult(code, msg, Integer.valueOf(count));
            }
        } catch (JSONException e) {
            Logger.error(couponManager.tag, "e = ", e);
            // Malformed JSON reports -20001 with an empty message and no count.
            if (requestCallback != null)
                requestCallback.onResult(-20001, "");
        }
	}
}
