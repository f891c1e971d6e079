/*
 * Confirm action of the coupon dialog. It logs a click statistic, then wraps the coupon request in
 * a CouponGetTask and passes it to CheckLoginAspect.requireLogin instead of calling it directly.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CouponGiftClickListener implements CouponConfirmCallback {
    final CouponPopupHandler outer;

    CouponGiftClickListener(CouponPopupHandler outer) {
        this.outer = outer;
    }

    @Override
    public final void confirm() {
        StatisticsUtil.onEvent("event_user_gift_click");
        CouponActInfo info = this.outer.couponInfo;
        // The join point uses the handler as both this and target and the current couponInfo as
        // its argument, built on the static part declared in CouponPopupHandler.
        JoinPoint joinPoint = Factory.makeJP(CouponPopupHandler.joinPoint, this.outer, this.outer, info);
        CheckLoginAspect checkLoginAspect = CheckLoginAspect.getInstance();
        Object[] args = {this.outer, info, joinPoint};
        checkLoginAspect.requireLogin(new CouponGetTask(args).linkInvocation());
    }
}
