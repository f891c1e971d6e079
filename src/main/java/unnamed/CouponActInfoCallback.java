/*
 * Handles the gift-pack coupon activity response. On code 0 it deserializes the "body" field into
 * a CouponActInfo, stores it in CouponManager.lastCouponActInfo and persists it under the key that
 * CouponManager.init reads back. The wrapped callback then receives the code and the manager's
 * current activity, which after a failed code is whatever was last loaded or cached.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class CouponActInfoCallback extends RequestCallback2 {
	final CouponManager couponManager;
	final RequestCallback2 requestCallback;
	
	CouponActInfoCallback(CouponManager couponManager, Object owner,
			RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg, Object[] args) {
		try {
            Logger.debug(couponManager.tag, "request = %s, code = %d",
                    new Object[]{ConfirmDialogListenerFactory.getCouponActInfoUrl(), Integer.valueOf(code)});
            if (code == 0) {
            	 String response = (String) args[0];
            	 
                couponManager.lastCouponActInfo = 
                	GsonFactory.getGson().fromJson(
                		new JSONObject(response).getString("body"), CouponActInfo.class);
                
                CacheUtil.put("last_coupon_act_cache@CouponManager", couponManager.lastCouponActInfo);
            }
            if (requestCallback != null) {
                requestCallback.onResult(code, msg, couponManager.lastCouponActInfo);
            }
        } catch (JSONException e) {
            Logger.error(couponManager.tag, "e = ", e);
            // Malformed JSON fails before the assignment, so the stored activity stays unchanged
            // and the caller gets -20001 with an empty message.
            if (requestCallback != null) {
                requestCallback.onResult(-20001, "");
            }
        }
		
	}
}
