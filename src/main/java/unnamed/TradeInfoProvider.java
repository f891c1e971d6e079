/*
 * At each bind the section reads the trade list from the GameDetailInfo and writes its size into
 * the count heading. If the list is empty it shows the hint; otherwise it installs a new
 * SellingGameDelegate adapter over that list. The layout manager and the scroll setting of the
 * nested list are set once, when the holder is created.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.TradeGameInfo;

import java.util.List;

/**
 * Trade section of the legacy game detail page (layout fragment_game_detail_trade): the game's
 * accounts on sale as SellingGameDelegate rows with their count, or the empty hint.
 */
public final class TradeInfoProvider extends BaseRecyclerAdapter {
    private final FragmentActivity activity;
    private final GameDetailInfo gameDetailInfo;

    public TradeInfoProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.fragment_game_detail_trade, parent, false));
        RecyclerView listView = holder.getView(R.id.content_list);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is off so the inner list does not scroll separately inside the page.
        listView.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        List<TradeGameInfo> trades = gameDetailInfo.getTradeInfoList();
        boolean empty = ListUtil.isEmpty(trades);
        // A null or empty list counts as 0, so the heading always gets a number. For example, 3
        // trades pass "3" into game_detail_count_trade.
        holder.setText(R.id.tv_game_trade_count,
                ResourceUtil.getString(R.string.game_detail_count_trade, String.valueOf(empty ? 0 : trades.size())));
        holder.setVisible(R.id.empty_hint, empty);
        holder.setVisible(R.id.content_list, !empty);
        // An empty list leaves the count and hint shown and installs no adapter.
        if (empty) {
            return;
        }
        // A new adapter over the current list replaces the previous one at each bind.
        BaseRecyclerAdapter2 listAdapter = new BaseRecyclerAdapter2(trades);
        listAdapter.registerBinder(TradeGameInfo.class, new SellingGameDelegate(activity));
        ((RecyclerView) holder.getView(R.id.content_list)).setAdapter(listAdapter);
    }
}
