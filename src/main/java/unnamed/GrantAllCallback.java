/*
 * Handles the grant-all coupons response. On code 0 it reads body.grantCount from the JSON in
 * args[0]. The wrapped callback gets the code, message and count, which stays 0 for other codes.
 */
package unnamed;

final class GrantAllCallback extends RequestCallback2 {
	final CouponManager couponManager;
	final RequestCallback2 requestCallback;
	
	GrantAllCallback(CouponManager couponManager, Object owner,
			RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg, Object[] args) {
		String str;
		
		 Logger.debug(couponManager.tag, "request = %s, code = %d",
                 new Object[]{ConfirmDialogListenerFactory.getUserCouponListUrl(), Integer.valueOf(code)});
		 
		 int i = 0;
		 if (code == 0) {
			 str = (String) args[0];
	         // The JsonParser instance is discarded, since parseString is static.
	         new JsonParser();
	         i = JsonParser.parseString(str).getAsJsonObject().get("body").getAsJsonObject().get("grantCount").getAsInt();
		 }
		 if (requestCallback != null) {
	         requestCallback.onResult(code, msg, Integer.valueOf(i));
	     }
	}
}
