/*
 * Holds a horizontal game row for GameRankListAdapter. The constructor finds the nested rvGames
 * RecyclerView, gives it a horizontal LinearLayoutManager, the spacing decoration and
 * RecyclerStyler styling, and looks up the container and title views. owner is kept so the
 * decoration can reach the adapter's activity.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class GameListViewHolder extends CommonViewHolder2
{
    final GameRankListAdapter owner;

    RecyclerView gameList;

    RelativeLayout container;
    TextView titleView;

    GameListViewHolder(GameRankListAdapter owner, View view)
    {
        super(view);

        this.owner = owner;

        gameList = (RecyclerView) view.findViewById(R.id.rvGames);
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        gameList.setLayoutManager(llm);
        gameList.addItemDecoration(new GameItemSpacingDecoration(this, owner));
        RecyclerStyler.apply(gameList);

        container = (RelativeLayout) view.findViewById(R.id.rlContainer);
        titleView = (TextView) view.findViewById(R.id.tvName);
    }
}
