/*
 * Handles the single-rule coupon grant response. On code 0 it reads body.grantCount from the JSON
 * in args[0] and passes the code, message and count to the wrapped callback; other codes report a
 * count of 0.
 */
package unnamed;

final class GrantByRuleCallback extends RequestCallback2 {
	final CouponManager couponManager;
	final RequestCallback2 requestCallback;
	
	GrantByRuleCallback(CouponManager couponManager, Object owner, RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg, Object[] args) {
		String responseJson;
		
		 Logger.debug(couponManager.tag, "request = %s, code = %d",
                 new Object[]{ConfirmDialogListenerFactory.getUserCouponListUrl(), Integer.valueOf(code)});
		 
		 int grantCount = 0;
		 if (code == 0) {
			 responseJson = (String) args[0];
	         // The JsonParser instance is discarded, since parseString is static.
	         new JsonParser();
	         grantCount = JsonParser.parseString(responseJson).getAsJsonObject().get("body").getAsJsonObject().get("grantCount").getAsInt();
		 }
		 if (requestCallback != null) {
	         requestCallback.onResult(code, msg, Integer.valueOf(grantCount));
	     }
	}
}
