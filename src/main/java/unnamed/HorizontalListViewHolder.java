/*
 * Builds a horizontally scrolling recommend-game list inside one row. Creating the holder replaces
 * owner.adapter with a new RecommendGameAdapter that shares the owner's games list. The delegate
 * therefore reaches the list's adapter through owner.adapter, and a later holder would rebind that
 * field to its own adapter.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class HorizontalListViewHolder extends CommonViewHolder2 {
    final RecommendGameDelegate owner;
    RecyclerView recyclerView;
    RelativeLayout container;
    TextView titleView;

    HorizontalListViewHolder(RecommendGameDelegate owner, View itemView) {
        super(itemView);
        this.owner = owner;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.listView);
        owner.adapter = new RecommendGameAdapter(owner, (byte) 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration adds a right gap after each item, scaled against the owner's activity.
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, owner));
        // The games list is assigned before setAdapter so the adapter has its data when it is
        // attached.
        owner.adapter.games = owner.games;
        recyclerView.setAdapter(owner.adapter);
        RecyclerStyler.apply(recyclerView);
        container = (RelativeLayout) itemView.findViewById(R.id.recommend_container);
        titleView = (TextView) itemView.findViewById(R.id.recommend_title);
    }
}
