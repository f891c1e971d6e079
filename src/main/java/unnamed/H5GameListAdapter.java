/*
 * Renders one row holding a horizontal list of H5 games. Each bind copies the row's non-null games
 * into a new H5GameItemAdapter and attaches it, with a fresh horizontal layout manager, to the
 * row's recycler view.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.H5DownloadGameInfo;
import com.fenrelor.syb.widget.recycler.TTScrollRecylerView;

import java.util.ArrayList;
import java.util.List;

public class H5GameListAdapter extends BaseRecyclerAdapter {
    Activity activity;
    private H5GameListHolder holder;

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 viewHolder;
        // Inflates with a null parent, so layout params from the parent are not applied; the field
        // keeps only the most recently created holder.
        this.holder = new H5GameListHolder(LayoutInflater.from(this.activity).inflate(R.layout.list_item_h5_game, null, false));
        viewHolder = this.holder;
        return viewHolder;
    }

    public H5GameListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        H5GameListHolder horizlalListViewHolder = (H5GameListHolder) holder;
        H5DownloadGameInfo singleBean = (H5DownloadGameInfo) data;
        // A null bean or an empty game list leaves the row's recycler view exactly as it was.
        if ((singleBean != null) && (!ListUtil.isEmpty(singleBean.getH5GameList()))) {
            H5GameItemAdapter mAdapter = new H5GameItemAdapter(H5GameListAdapter.this);
            // Null entries are dropped, so a list of [A, null, B] shows two games.
            List<GameInfo> realGamesList = new ArrayList<>();
            for (GameInfo game : singleBean.getH5GameList()) {
                if (game != null) {
                    realGamesList.add(game);
                }
            }
            // If every entry was null, nothing is attached, and a recycled row keeps its old
            // adapter.
            if (!ListUtil.isEmpty(realGamesList)) {
                mAdapter.games = realGamesList;
                TTScrollRecylerView recyclerView = (TTScrollRecylerView) horizlalListViewHolder.getView(R.id.tt_recycle_view);
                // A new layout manager and adapter are built on each bind rather than reused.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                RecyclerStyler.apply(recyclerView);
                recyclerView.setAdapter(mAdapter);
            }
        }
    }
}
