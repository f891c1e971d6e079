/*
 * Handles the combined coupon-grant response. On code 0 it reads body.grantCount from the JSON in
 * args[0] and passes the code, message and that count to the wrapped callback; other codes report
 * a count of 0.
 */
package unnamed;

final class CompositeGrantCallback extends RequestCallback2 {
	final CouponManager couponManager;
	final RequestCallback2 requestCallback;
	
	CompositeGrantCallback(CouponManager couponManager, Object owner,
			RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg,
			Object[] args) {
		String response;
		
		 Logger.debug(couponManager.tag, "request = %s, code = %d",
                 new Object[]{ConfirmDialogListenerFactory.getUserCouponListUrl(), Integer.valueOf(code)});
		 
		 int grantCount = 0;
		 if (code == 0) {
			 response = (String) args[0];
	         // The JsonParser instance is discarded, since parseString is static.
	         new JsonParser();
	         grantCount = JsonParser.parseString(response).getAsJsonObject().get("body").getAsJsonObject().get("grantCount").getAsInt();
		 }
		 if (requestCallback != null) {
	         requestCallback.onResult(code, msg, Integer.valueOf(grantCount));
	     }
	}
}
