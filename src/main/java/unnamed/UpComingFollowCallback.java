/*
 * Forwards a follow tap from a booking row to the fragment's followGame, so BookingGameAdapter
 * only needs this callback and not the fragment.
 */
package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.model.BookingGameInfo;

public final class UpComingFollowCallback implements BookingFollowCallback {

    final UpComingGameFragment fragment;

    public UpComingFollowCallback(UpComingGameFragment gameFragment) {
        fragment = gameFragment;
    }

    @Override
    public final void onFollowClick(BookingGameInfo bookingGameInfo) {
        fragment.followGame(bookingGameInfo);
    }
}
