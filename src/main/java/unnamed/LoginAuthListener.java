/*
 * One-shot auth listener registered while a guest goes to login from the coupon dialog. When the
 * login state changes it resumes the coupon claim for a logged-in user and then unregisters
 * everything under the presenter's source.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class LoginAuthListener implements IAuthEvent {
    final GiftClickListener owner;

    LoginAuthListener(GiftClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void onUserKickout() {

    }

    @Override
    public final void onUserLoginStateChange(boolean isLoggedIn,
            boolean isAutoLogin) {
        // On logout or failure only the cleanup below runs.
        if (isLoggedIn) {
            GiftCouponPresenter owner = this.owner.owner;
            CouponActInfo couponInfo = owner.couponActInfo;
            UserService accService = ManagerRegistry
                    .get(UserService.class);
            // If the account is still a guest after login, only the floating window is shown.
            if (accService.isGuest()) {
                owner.updateGiftPacksWindow(true);
            } else {
                UiUtils.showLoading(owner.activity);
                CouponApi couponService = ManagerRegistry
                        .get(CouponApi.class);
                couponService.requestGetCoupon(couponInfo.getActId(),
                        new GetCouponCallback(owner, owner.activity));
            }
        }
        // Runs for any state change, so the listener fires at most once whatever the login
        // outcome.
        EventCenter.removeSource(this.owner.owner);
    }
}
