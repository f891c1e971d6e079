/*
 * Shows a horizontal list of hot-search games. Each one is bound with GameCardBinder's compact
 * layout and given a HotGameClickListener, and the context comes from the owning
 * HotSearchTypeDelegate.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public final class HotSearchGameAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the adapter is attached to a RecyclerView, since getItemCount calls
     * size() on it.
     */
    List<GameInfo> games;
    final HotSearchTypeDelegate owner;
    public HotSearchGameAdapter(HotSearchTypeDelegate delegate) {
        this.owner = delegate;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotGameViewHolder itemViewHolder=(HotGameViewHolder)holder;
        final GameInfo item = games.get(position);
        // A new listener on each bind keeps the click tied to the game now shown in this recycled
        // row.
        itemViewHolder.itemView.setOnClickListener(new HotGameClickListener(this, item));
        GameCardBinder.bindGameBasicCompact(this.owner.context,itemViewHolder,item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater defaultLayout=LayoutInflater.from(parent.getContext());
        View view=defaultLayout.inflate(R.layout.item_recycler_hot_search, parent, false);
        return new HotGameViewHolder(this, view);
    }

    @Override
    public final int getItemCount() {
        return games.size();
    }
}
