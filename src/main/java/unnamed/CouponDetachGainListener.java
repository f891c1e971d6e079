/*
 * Callback through which a coupon row asks for its coupon to be claimed, passing a callback for
 * the result.
 */
package unnamed;

import com.fenrelor.syb.model.CouponInfo;

public interface CouponDetachGainListener {
    void onCouponDetachGain(CouponInfo couponInfo, RequestCallback2 callback);
}
