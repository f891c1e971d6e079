/*
 * Click handler that opens the played-games list through the navigation helper, passing 1 along
 * with the activity that the fragment returns at click time.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class TradeMyGamesClickListener implements View.OnClickListener {
    final TradeFragment fragment;

    public TradeMyGamesClickListener(TradeFragment tradeFragment) {
        this.fragment = tradeFragment;
    }

    @Override
    public final void onClick(View view) {
        NavigationUtil.getInstance().toMyPlayedGameList(this.fragment.getActivity(), 1);
    }
}
