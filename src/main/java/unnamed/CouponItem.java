package unnamed;

import com.fenrelor.syb.model.CouponInfo;

//用户优惠券列表Item数据类
public final class CouponItem {

    //0 = header, 1 = footer, 2 = selectable coupon, 3 = coupon without use button
    public int itemType;
    /**
     * Read only for types 2 and 3, and checked for null there.
     */
    public CouponInfo couponInfo;
}
