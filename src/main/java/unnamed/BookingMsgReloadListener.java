/*
 * Refresh listener that passes each refresh request to the booking message fragment's reloadData
 * and holds no state of its own.
 */
package unnamed;

import com.fenrelor.syb.client.game.BookingMsgListFragment;

public final class BookingMsgReloadListener implements OnRefreshDataListener {
    final BookingMsgListFragment fragment;

    public BookingMsgReloadListener(BookingMsgListFragment bookingMsgListFragment) {
        this.fragment = bookingMsgListFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.reloadData();
    }
}
