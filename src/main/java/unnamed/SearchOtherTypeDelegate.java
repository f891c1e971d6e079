/*
 * Renders one search-other-type block. Each bind builds a fresh SearchGameAdapter for the block's
 * games in a nested vertical list and shows the no-result or promotion section by type. Context,
 * searchOtherType, clickCount and the recorded holders are shared with the nested adapter and
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row delegate for one search-other-type block with a nested vertical game list. Every created
 * row gets its own freshly inflated holder.
 */
public final class SearchOtherTypeDelegate extends BaseRecyclerAdapter {
    Context context;
    CommonViewHolder2 holder;
    SearchGameAdapter adapter;
    /**
     * Game row holders recorded by the nested adapter and scanned by refreshDownload. It is
     * replaced with an empty list on each non-empty bind.
     */
    List<GameViewHolder2> holders;
    /**
     * Type 1 shows the no-result section; type 2 shows the promotion section with its change
     * button. The nested adapter reads this at bind time and click time.
     */
    int searchOtherType;
    OtherGameChangeCallback callback;
    /**
     * Raised by each change press while a callback is set, and reset to 0 by empty-promotion
     * events.
     */
    int clickCount = 0;
    private Object lock = new Object();
    private IGameEvent.IGameDownloadEvent downloadListener = new SearchDownloadListener(this);

    @Override protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        GameSearchOtherType gameSearchOtherType = (GameSearchOtherType) data;

        // A null or empty list returns early, keeping any adapter and holders from an earlier
        // bind.
        if (gameSearchOtherType.getSearchOtherTypeList() == null || gameSearchOtherType.getSearchOtherTypeList().isEmpty()) {
            return;
        }

        // Each bind builds a new adapter and holder list, so refreshDownload reaches only rows of
        // the latest bind.
        adapter = new SearchGameAdapter(this);
        holders = new ArrayList<>();
        adapter.gameInfos = gameSearchOtherType.getSearchOtherTypeList();
        EventCenter.addHandlerWithSource(context, downloadListener);

        SearchGameAdapter adapter = this.adapter;
        TTRecyclerView gameList = (TTRecyclerView) holder.getView(R.id.fragment_lay_list);

        gameList.addItemDecoration(new ZeroItemDecoration(this));
        gameList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        gameList.setAdapter(adapter);

        // Click listeners read this field when pressed, so they use the type from the latest bind.
        searchOtherType = gameSearchOtherType.getSearchOtherType();

        switch (gameSearchOtherType.getSearchOtherType()) {
            case 1:
                holder.getView(R.id.ll_search_no_result).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_promote_container).setVisibility(View.GONE);
                break;
            case 2:
                holder.getView(R.id.ll_promote_container).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_search_no_result).setVisibility(View.GONE);
                holder.getView(R.id.tv_change_other_game).setOnClickListener(new ChangeOtherGameClickListener(this));
                break;
            default:
                break;
        }
    }

    @Override @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A new holder inflated for each created row.
        return new CommonViewHolder2(inflater.inflate(R.layout.simple_recycler, parent, false));
    }

    public SearchOtherTypeDelegate(Context context, OtherGameChangeCallback callback) {
        this.context = context;
        this.callback = callback;
        View itemView = LayoutInflater.from(context).inflate(R.layout.simple_recycler, null, false);
        this.holder = new CommonViewHolder2(itemView);
        // The empty-promotion listener is added once here, with context as its source. The
        // download listener is added in onBindViewHolder.
        EventCenter.addHandlerWithSource(context, new PromoteEmptyListener(this));
    }
}
