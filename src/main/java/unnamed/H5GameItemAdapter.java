/*
 * Inner adapter for the horizontal strip of H5 games inside one list row. The owning
 * H5GameListAdapter assigns games before attaching it, and getItemCount throws if games is still
 * null.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public final class H5GameItemAdapter extends RecyclerView.Adapter {
    List<GameInfo> games;
    final H5GameListAdapter owner;

    public H5GameItemAdapter(H5GameListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder2 itemHolder = (CommonViewHolder2) holder;
        GameInfo game = games.get(position);
        if (game != null) {
            // A new listener is made on each bind and captures this game, so a recycled view
            // always opens its current game.
            itemHolder.itemView.setOnClickListener(new H5GameItemClickListener(this, game));
            GameCardBinder.bindGameInfo(this.owner.activity, itemHolder, game);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_h5_game_item, parent, false);
        return new CommonViewHolder2(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.games.size();
    }
}
