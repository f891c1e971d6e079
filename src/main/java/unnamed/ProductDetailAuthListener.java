/*
 * Rechecks the product detail buy button whenever the login state changes; kickout events are not
 * acted on.
 */
package unnamed;

import com.fenrelor.syb.client.trade.ProductDetailActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class ProductDetailAuthListener implements IAuthEvent {
    final ProductDetailActivity activity;

    public ProductDetailAuthListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserLoginStateChange(boolean isLogin, boolean wasLogin) {
        // Both login flags are ignored, so any change triggers the same recheck.
        this.activity.checkBuyButton();
    }

    @Override
    public final void onUserKickout() {
    }
}
