/*
 * TradeOrderDetailAdapter.onBindViewHolder fills this holder: it sets tradeGameInfo and registers
 * the holder as the listener. The adapter reference only provides the context for navigation.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Holds the game of the bound order and opens that game's detail page when view R.id.game_item_container is
 * tapped.
 */
final class TradeOrderViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    TradeGameInfo tradeGameInfo;
    final TradeOrderDetailAdapter adapter;

    public TradeOrderViewHolder(TradeOrderDetailAdapter tradeOrderDetailAdapter, View view) {
        super(view);
        this.adapter = tradeOrderDetailAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_item_container:
                // Before the first bind the game is null, and a tap does nothing.
                if (this.tradeGameInfo != null) {
                    // Passes the game id, a null argument and a source label meaning "product
                    // order".
                    NavigationUtil.getInstance().toGameDetailInfo(this.adapter.context, this.tradeGameInfo.getGameID(), null, "商品订单");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
