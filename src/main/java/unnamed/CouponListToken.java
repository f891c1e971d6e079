/*
 * Gives Gson the List of CouponInfo type used as the result type of the user coupon list request.
 */
package unnamed;

import com.fenrelor.syb.model.CouponInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class CouponListToken extends TypeToken<List<CouponInfo>> {
	final CouponManager couponManager;
	
	CouponListToken(CouponManager couponManager) {
		this.couponManager = couponManager;
	}
}
