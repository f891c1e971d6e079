package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import java.util.List;

/**
 * Its getType() gives List<CouponActInfo> for the game coupon list body.
 */
final class CouponActListToken extends bao<List<CouponActInfo>> {
	final CouponListCallback2 callback;
	
	CouponActListToken(CouponListCallback2 callback2) {
		callback = callback2;
	}
}
