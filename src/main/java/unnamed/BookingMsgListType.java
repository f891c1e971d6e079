package unnamed;

import com.fenrelor.syb.client.game.BookingMsgListFragment;
import com.fenrelor.syb.model.FocusGameMsgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Type token of a list of FocusGameMsgInfo, bound to one BookingMsgListFragment.
 */
public final class BookingMsgListType extends TypeToken<ArrayList<FocusGameMsgInfo>> {
    final BookingMsgListFragment fragment;

    public BookingMsgListType(BookingMsgListFragment bookingMsgListFragment) {
        this.fragment = bookingMsgListFragment;
    }
}
