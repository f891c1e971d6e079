/*
 * Binds a row that shows the user's played games as a grid under a title, from one TradeInfo item.
 * Each bind builds a new MyPlaysGridAdapter filled with that item's play list, so the grid cells
 * and their clicks match the current item. Tapping the title opens the played-games list.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.List;

public final class MyPlaysDelegate extends BaseRecyclerAdapter implements View.OnClickListener {
    Context context;

    public MyPlaysDelegate(Context context) {
        this.context = context;
    }

    @Override // unnamed.BaseRecyclerAdapter
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        MyPlaysViewHolder myPlaysViewHolder = (MyPlaysViewHolder) commonViewHolder2;
        // A new adapter is built on every bind, so no play list is shared between rows.
        MyPlaysGridAdapter myPlaysGridAdapter = new MyPlaysGridAdapter(this);
        List<TradeInfo.MyPlay> myPlays = ((TradeInfo) item).getmMyPlays();
        myPlaysGridAdapter.plays.clear();
        myPlaysGridAdapter.plays.addAll(myPlays);
        myPlaysViewHolder.gridView.setDividerColor(R.color.neutral_divider);
        myPlaysViewHolder.gridView.setAdapter(myPlaysGridAdapter);
        // The grid adapter also handles item clicks, opening the inventory list for the tapped
        // game.
        myPlaysViewHolder.gridView.setOnItemClickListener(myPlaysGridAdapter);
        myPlaysViewHolder.titleView.setOnClickListener(this);
        myPlaysGridAdapter.notifyDataSetChanged();
    }

    @Override // unnamed.BaseRecyclerAdapter
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new MyPlaysViewHolder(this, layoutInflater.inflate(R.layout.item_list_trade_get_plays, viewGroup, false));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            // The title is the only view given this listener, and it opens the played-games list
            // with the value 2.
            case R.id.tv_trade_get_plays_title:
                NavigationUtil.getInstance().toMyPlayedGameList(this.context, 2);
                return;
            default:
                return;
        }
    }
}
