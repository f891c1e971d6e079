/*
 * Outer adapter that shows a block of search results as a nested RecyclerView. Each bind builds a
 * new GameSearchItemAdapter over the block's game list, a vertical linear layout and a zero-offset
 * decoration, then registers a download listener with the event center. The inner adapter, holders
 * list and context are package fields that the inner adapter, the click listeners and the download
 * listener read back through their owner reference.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameNameSearchListInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class GameSearchResultAdapter extends BaseRecyclerAdapter {
    GameSearchItemAdapter adapter;
    Context context;
    /**
     * Shared registry of bound download holders, replaced with an empty list on each bind so it
     * only tracks rows of the current inner adapter.
     */
    List<GameDownloadHolder> holders;
    private IGameDownloadEvent downloadListener = new GameSearchDownloadListener(this);
    private Object lock = new Object();

    public GameSearchResultAdapter(Context hostContext) {
        this.context = hostContext;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        SearchRecyclerHolder searchRecyclerHolder = (SearchRecyclerHolder) commonViewHolder2;
        GameNameSearchListInfo gameNameSearchListInfo = (GameNameSearchListInfo) item;
        // The adapter and holders are assigned before the listener is registered at the end,
        // because the listener reaches both through this object as soon as a download event
        // arrives.
        this.adapter = new GameSearchItemAdapter(this);
        this.holders = new ArrayList();
        this.adapter.items = gameNameSearchListInfo.getGameNameSearchInfos();
        GameSearchItemAdapter gameSearchItemAdapter = this.adapter;
        TTRecyclerView tTRecyclerView = searchRecyclerHolder.recyclerView;
        tTRecyclerView.addItemDecoration(new GameSearchResultItemDecoration(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 1, false);
        tTRecyclerView.setLayoutManager(linearLayoutManager);
        searchRecyclerHolder.recyclerView.setAdapter(gameSearchItemAdapter);
        EventCenter.addHandlerWithSource(this.context, this.downloadListener);
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new SearchRecyclerHolder(layoutInflater.inflate(R.layout.item_search_result, viewGroup, false));
    }
}
