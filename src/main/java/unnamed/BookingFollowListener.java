package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.BookingGameInfo;

/**
 * Keeps the booked-games list in step when a game's follow state changes.
 */
public final class BookingFollowListener implements IFollowEvent {
    final UserBookedGameFragment fragment;
    
    public BookingFollowListener(final UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFollow(int gameId, boolean isFollowed) {
        if (!ListUtil.isEmpty(fragment.unOnlineBookings)) {
            for (BookingGameInfo info : fragment.unOnlineBookings) {
                // Only the first match is updated; entries without game info are skipped. The like
                // count moves by one: 10 becomes 11 on follow and 9 on unfollow.
                if (info.getGameInfo() != null && info.getGameInfo().getGameId() == gameId) {
                    info.setUserBookingStatus(isFollowed);
                    info.setTotalLike(isFollowed ? info.getTotalLike() + 1 : info
                    .getTotalLike() - 1);
                    fragment.onDataChanged();
                    break;
                }
            }
        }
    }
}
