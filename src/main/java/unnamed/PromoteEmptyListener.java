/*
 * When promotions come back empty, resets the delegate's clickCount to 0 and reports that 0 to the
 * callback, so the next change press reports 1 again.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameSearchPromoteMsgEvent;

final class PromoteEmptyListener implements IGameSearchPromoteMsgEvent {
    final SearchOtherTypeDelegate owner;

    PromoteEmptyListener(SearchOtherTypeDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onSearchPromoteDataEmpty() {
        owner.clickCount = 0;
        if (owner.callback != null) {
            owner.callback.onChangerOtherGameClick(owner.clickCount);
        }
    }
}
