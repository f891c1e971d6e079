/*
 * Handles the booking button on a ranked game. It records an AspectJ join point for the click and
 * drops clicks that arrive within the click interval. An accepted click logs the game name and
 * opens the game detail page. The last-click time is read from and written to the object returned
 * by SingleClickAspect.getInstance(), which the item listener also uses.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.UpComingRankGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RankBookingClickListener implements View.OnClickListener {
    final UpComingRankAdapter adapter;
    final UpComingRankGameInfo rankGameInfo;

    /**
     * Join-point descriptor for onClick, built once when the class loads.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("RankGameProvider.java", RankBookingClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.game.adapter.RankGameProvider$1", "android.view.View", "v", "", "void"), 126);
    }

    RankBookingClickListener(UpComingRankAdapter upComingRankAdapter, UpComingRankGameInfo upComingRankGameInfo) {
        this.adapter = upComingRankAdapter;
        this.rankGameInfo = upComingRankGameInfo;
    }

    @Override
    public void onClick(View v) {
        Factory.makeJP(joinPoint, this, this, v);
        // Ignore clicks that come too soon after the previous one
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // The gap must exceed the interval strictly; with a 500 ms interval, a click exactly 500
        // ms after the last one is still dropped. Only accepted clicks update the last-click time.
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            StatisticsUtil.trackEventWithLabel("book_game_item_attention_click", this.rankGameInfo.getGameInfo().getGameName());
            int gameId = this.rankGameInfo.getGameInfo().getGameId();
            // The third argument is true while the user has not booked the game and false once it
            // is booked.
            if (!this.rankGameInfo.getUserBookingStatus()) {
                NavigationUtil.getInstance().toNewGameDetail(this.adapter.context, gameId, true);
            } else {
                NavigationUtil.getInstance().toNewGameDetail(this.adapter.context, gameId, false);
            }
        }
    }
}
