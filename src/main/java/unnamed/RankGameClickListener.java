/*
 * Handles a tap on a whole ranked game card. It builds the join point and applies the same
 * click-interval check as the booking button. An accepted tap logs the game name under the
 * item-click event and opens the game detail page with false as the third argument.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.UpComingRankGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RankGameClickListener implements View.OnClickListener {
    final UpComingRankAdapter adapter;
    final UpComingRankGameInfo rankGameInfo;

    /**
     * Join-point descriptor for onClick, created once in the static block.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("RankGameProvider.java", RankGameClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.game.adapter.RankGameProvider$2", "android.view.View", "v", "", "void"), 139);
    }

    RankGameClickListener(UpComingRankAdapter upComingRankAdapter, UpComingRankGameInfo upComingRankGameInfo) {
        this.adapter = upComingRankAdapter;
        this.rankGameInfo = upComingRankGameInfo;
    }

    @Override
    public void onClick(View v) {
        Factory.makeJP(joinPoint, this, this, v);
        // Ignore clicks that come too soon after the previous one
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Same rule as the booking button: the tap counts only when more time than the interval
        // has passed since the last accepted click, and it then becomes the new last-click time.
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            StatisticsUtil.trackEventWithLabel("book_game_item_click", this.rankGameInfo.getGameInfo().getGameName());
            NavigationUtil.getInstance().toNewGameDetail(this.adapter.context, this.rankGameInfo.getGameInfo().getGameId(), false);
        }
    }
}
