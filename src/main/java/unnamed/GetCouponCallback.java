/*
 * Handles the coupon grant response by logging the grant URL and code, then forwarding only the
 * code and message to the wrapped callback when one is set; the response body is never read.
 */
package unnamed;

final class GetCouponCallback extends RequestCallback2 {
	final CouponManager couponManager;
	final RequestCallback2 requestCallback;
	
	GetCouponCallback(CouponManager couponManager, Object owner,
			RequestCallback2 requestCallback) {
		super(owner);
		this.couponManager = couponManager;
		this.requestCallback = requestCallback;
	}

	@Override
	public void onResult(int code, String msg, Object[] args) {
		 Logger.debug(couponManager.tag, "request = %s, code = %d",
                 new Object[]{ConfirmDialogListenerFactory.getCouponGrantUrl(), Integer.valueOf(code)});
		 if (requestCallback != null)
	         requestCallback.onResult(code, msg);
	}
}
