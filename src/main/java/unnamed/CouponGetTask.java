/*
 * A deferred coupon request: proceed unpacks the handler and coupon info from args and issues the
 * request through requestGetCoupon2.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

public final class CouponGetTask extends AspectCall {

    public CouponGetTask(Object[] args) {
        super(args);
    }

    @Override
    public final Object proceed() {
        // Indices 0 and 1 must match the array built in CouponGiftClickListener; index 2 holds the
        // JoinPoint and is not read here.
        CouponPopupHandler outer = (CouponPopupHandler)args[0];
        CouponActInfo info = (CouponActInfo)args[1];
        outer.requestGetCoupon2(outer, info);
        return null;
    }
}
