/*
 * Reloads the trade fragment whenever the login state changes, calling startRefresh and then
 * refreshRequest. A kickout triggers nothing here.
 */
package unnamed;

import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class TradeAuthListener implements IAuthEvent {
    final TradeFragment fragment;

    public TradeAuthListener(TradeFragment tradeFragment) {
        this.fragment = tradeFragment;
    }

    @Override
    public final void onUserKickout() {
    }

    @Override // com.fenrelor.syb.manager.event.IAuthEvent
    public final void onUserLoginStateChange(boolean isLogin, boolean fromLoginPage) {
        this.fragment.startRefresh();
        this.fragment.refreshRequest();
    }
}
