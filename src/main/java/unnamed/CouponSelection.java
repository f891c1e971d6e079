/*
 * Plain holder pairing a coupon with an int status, with no behavior.
 */
package unnamed;

import com.fenrelor.syb.model.CouponInfo;

public final class CouponSelection {

	public CouponInfo coupon;
	public int status;
}
