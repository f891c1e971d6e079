/*
 * Primary action of the first-launch coupon dialog. It logs a tracking event, then either sends a
 * guest to login and waits for the login event, or requests the current coupon activity for a
 * logged-in user.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

final class GiftClickListener implements GiftClickHandler {
    final GiftCouponPresenter owner;

    GiftClickListener(GiftCouponPresenter owner) {
        this.owner = owner;
    }

    /**
     * 点击领取礼券
     */
    @Override
    public final void onGiftClick() {
        StatisticsUtil.track("event_user_gift_click");
        UserService accService = ManagerRegistry
                .get(UserService.class);
        if (accService.isGuest()) {
            NavigationUtil.getInstance().toLogin(this.owner.activity);
            // The listener is registered with the presenter as its source, so LoginAuthListener
            // can remove it later with removeSource on that same object.
            EventCenter.addHandlerWithSource(this.owner,
                    new LoginAuthListener(this));
        } else {
            // Uses the coupon info the presenter already holds; nothing is fetched here.
            CouponActInfo couponInfo = this.owner.couponActInfo;
            UserService accService1 = ManagerRegistry
                    .get(UserService.class);
            // Checked a second time; if it is a guest the floating window is shown and no request
            // is sent.
            if (accService1.isGuest()) {
                this.owner.updateGiftPacksWindow(true);
            } else {
                // The loading dialog opened here is left for GetCouponCallback to handle.
                UiUtils.showLoading(this.owner.activity);
                CouponApi couponSerivce = ManagerRegistry
                        .get(CouponApi.class);
                couponSerivce.requestGetCoupon(couponInfo.getActId(),
                        new GetCouponCallback(this.owner,
                                owner.activity));
            }
        }
    }
}
