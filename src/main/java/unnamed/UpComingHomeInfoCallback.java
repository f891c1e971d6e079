/*
 * Handles the result of the upcoming-games home request. On success, it ends the refresh, drops
 * the old rows and rebuilds the fragment's data list: first a ranking card, then the booking
 * games. onSpecial ends the refresh and shows the request error through UiUtils.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingHomeInfo;
import com.fenrelor.syb.model.UpComingRankGameInfo;
import com.fenrelor.syb.model.UpComingRankGameList;

public final class UpComingHomeInfoCallback extends ToastingCallback {

    final UpComingGameFragment fragment;

    public UpComingHomeInfoCallback(UpComingGameFragment gameFragment, Fragment fragment1) {
        super(fragment1);
        fragment = gameFragment;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... extra) {
        fragment.adapter.finishRefresh();
        // The size is read before clear, which would set it to zero, so the adapter is told how
        // many old rows to remove.
        int oldSize = fragment.dataList.size();
        fragment.dataList.clear();
        fragment.adapter.removeItems(oldSize);
        // The first extra is cast to the home info; a null response leaves the data list empty.
        UpComingHomeInfo homeInfo = (UpComingHomeInfo) extra[0];
        if (!(homeInfo == null)) {
            // The ranking card is added only when there are at least three ranked games, matching
            // the three entries that the booking filter below reads.
            if (!((homeInfo.getRankGameList() == null) || (homeInfo.getRankGameList().size() < 3))) {
                fragment.rankGameList = new UpComingRankGameList();
                fragment.rankGameList.setRankGameList(homeInfo.getRankGameList());
                fragment.rankGameList.setTitle("期待新游榜");
                fragment.dataList.add(fragment.rankGameList);
            }
            if (homeInfo.getBookingGameList() != null) {
                fragment.bookingGames.clear();
                fragment.bookingGames.addAll(homeInfo.getBookingGameList());
                for (int i = 0; i < homeInfo.getBookingGameList().size(); i++) {
                    BookingGameInfo item = homeInfo.getBookingGameList().get(i);
                    // Booking rows on this page never show the top section.
                    item.showTopSection = false;
                    int gameId = item.getGameInfo().getGameId();
                    // games already shown in the top three of the ranking are left out of the booking list
                    if ((homeInfo.getRankGameList() != null) && (homeInfo.getRankGameList().size() >= 3) && ((gameId == homeInfo.getRankGameList().get(0).getGameInfo().getGameId()) || (gameId == homeInfo.getRankGameList().get(1).getGameInfo().getGameId()) || (gameId == homeInfo.getRankGameList().get(2).getGameInfo().getGameId()))) {
                        // With ranked ids 7, 9 and 4 and booking ids 9 and 12, only 12 stays.
                        // remove drops the first equal entry from bookingGames, not from the
                        // response list being looped over.
                        fragment.bookingGames.remove(item);
                    }
                }
                fragment.dataList.addAll(fragment.bookingGames);
            }
        }
        fragment.adapter.addData(fragment.dataList);
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... extra) {
        fragment.adapter.finishRefresh();
        UiUtils.showRequestError(fragment.getActivity(), code, message);
    }
}
