/*
 * Completes the guest login step. Both outcomes advance the popup chain, so a failed login never
 * stalls the steps after it.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.util.base.EventCenter;

final class GuestLoginCallback extends ToastingCallback {
    final GuestLoginStep outer;
    final AnnouncementCallback chain;

    GuestLoginCallback(GuestLoginStep outer, Context context, AnnouncementCallback chain) {
        super(context);
        this.outer = outer;
        this.chain = chain;
    }

    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        // On success, IWebRefreshEvent clients are notified by method name before the chain moves
        // on.
        EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");
        chain.next();
    }

    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        // The error is shown to the user before the chain advances.
        UiUtils.showRequestError(outer.activity, i, s);
        chain.next();
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }
}
