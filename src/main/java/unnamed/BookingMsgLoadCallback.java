package unnamed;

import com.fenrelor.syb.client.game.BookingMsgListFragment;
import com.fenrelor.syb.model.FocusGameMsgInfo;

import java.util.ArrayList;

/**
 * Typed bao callback over a list of FocusGameMsgInfo, bound to one BookingMsgListFragment.
 */
public final class BookingMsgLoadCallback extends bao<ArrayList<FocusGameMsgInfo>> {
    final BookingMsgListFragment fragment;

    public BookingMsgLoadCallback(BookingMsgListFragment bookingMsgListFragment) {
        this.fragment = bookingMsgListFragment;
    }
}
