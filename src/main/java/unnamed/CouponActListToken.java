/*
 * Gives Gson the List of CouponActInfo type that CouponListCallback2 uses to read a game's coupon
 * list.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class CouponActListToken extends TypeToken<List<CouponActInfo>> {
	final CouponListCallback2 callback;
	
	CouponActListToken(CouponListCallback2 callback2) {
		callback = callback2;
	}
}
