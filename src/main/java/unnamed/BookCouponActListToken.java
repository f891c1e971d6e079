/*
 * Supplies Gson the generic List of CouponActInfo type so BookCouponListCallback can deserialize
 * its response body.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class BookCouponActListToken extends TypeToken<List<CouponActInfo>> {
	final BookCouponListCallback callback;
	
	BookCouponActListToken(BookCouponListCallback callback) {
		this.callback = callback;
	}
}
