package unnamed;

import com.fenrelor.syb.client.game.BookingMsgListFragment;
import com.fenrelor.syb.model.FocusGameMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Typed TypeToken callback over a list of FocusGameMsgInfo, bound to one BookingMsgListFragment.
 */
public final class BookingMsgLoadCallback extends TypeToken<ArrayList<FocusGameMsgInfo>> {
    final BookingMsgListFragment fragment;

    public BookingMsgLoadCallback(BookingMsgListFragment bookingMsgListFragment) {
        this.fragment = bookingMsgListFragment;
    }
}
