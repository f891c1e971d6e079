/*
 * Applies a follow change for one game id to the fragment's cached lists, then hands the whole
 * data list to the adapter again. In both the booking list and the ranking list, every entry with
 * a matching game id gets the new status, and its like count moves by one.
 */
package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingRankGameInfo;

public final class GameFollowListener implements IFollowEvent {

    final UpComingGameFragment fragment;

    public GameFollowListener(UpComingGameFragment gameFragment) {
        fragment = gameFragment;
    }

    @Override
    public final void onFollow(int id, boolean status) {
        if (!(ListUtil.isEmpty(fragment.bookingGames))) {
            for (int i = 0; i < fragment.bookingGames.size(); i++) {
                BookingGameInfo g = fragment.bookingGames.get(i);
                if (g.getGameInfo().getGameId() == id) {
                    g.setUserBookingStatus(status);
                    // Following adds one and unfollowing removes one, so 10 becomes 11 or 9. The
                    // old status is not checked first, so a repeated event moves the count again.
                    g.setTotalLike(status ? (g.getTotalLike() + 1) : (g.getTotalLike() - 1));
                }
            }
        }
        if (!((fragment.rankGameList == null) || (ListUtil.isEmpty(fragment.rankGameList.getRankGameList())))) {
            for (UpComingRankGameInfo gin : fragment.rankGameList.getRankGameList()) {
                if (gin.getGameInfo().getGameId() == id) {
                    gin.setUserBookingStatus(status);
                    gin.setTotalLike(status ? (gin.getTotalLike() + 1) : (gin.getTotalLike() - 1));
                }
            }
        }
        // dataList holds the same objects that were changed above, so passing it again carries the
        // new values into the rows.
        fragment.adapter.addData(fragment.dataList);
    }
}
