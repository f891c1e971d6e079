package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

/**
 * Receives a claim tap on a coupon row of the legacy game detail page. A split-able coupon is
 * claimed alone (detach), any other one with its whole activity (composite); the row is handed on
 * so the claim result can be shown on it.
 */
public interface CouponGainListener {

    void onCouponDetachGain(CouponActInfo couponInfo, CouponItemView itemView);

    void onCouponCompositeGain(CouponActInfo couponInfo, CouponItemView itemView);
}
