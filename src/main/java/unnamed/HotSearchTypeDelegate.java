/*
 * Turns each GameHotSearchType into a row holding a horizontal RecyclerView, filled by a new
 * HotSearchGameAdapter. The nested adapter reads this delegate's context for binding and
 * navigation.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

/**
 * Binds one hot-search category as a horizontal row of games. Every created row gets its own
 * freshly inflated holder.
 */
public final class HotSearchTypeDelegate extends BaseRecyclerAdapter {
    /**
     * Also read by HotSearchGameAdapter and HotGameClickListener through their owner reference.
     */
    Context context;
    private int pendingCount = 0;
    HotSearchTypeViewHolder holder;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object o) {
        HotSearchTypeViewHolder hotSearchTypeViewHolder = (HotSearchTypeViewHolder) holder;
        GameHotSearchType item=(GameHotSearchType)o;
        // A null or empty game list clears the row's adapter.
        if(item.getGameTypeList()!=null && !item.getGameTypeList().isEmpty()) {
            // A fresh nested adapter and layout manager are created on every bind, so a recycled
            // row never keeps the previous category's games.
            HotSearchGameAdapter adapter = new HotSearchGameAdapter(this);
            // Games are assigned before setAdapter, since the nested adapter's getItemCount
            // dereferences the list.
            adapter.games = item.getGameTypeList();
            TTRecyclerView recyclerView = (TTRecyclerView) hotSearchTypeViewHolder.getView(R.id.rv_hot_apps);
            LinearLayoutManager layoutManager=new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerStyler.apply(recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            ((TTRecyclerView) hotSearchTypeViewHolder.getView(R.id.rv_hot_apps)).setAdapter(null);
        }
    }

    /**
     * Returns a new holder inflated for each created row.
     */
    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HotSearchTypeViewHolder(inflater.inflate(R.layout.item_recycler_search, parent, false));
    }


    public HotSearchTypeDelegate(Context context) {
        this.context=context;
        View view=LayoutInflater.from(context).inflate(R.layout.item_recycler_search, null, false);
        holder = new HotSearchTypeViewHolder(view);
    }
}
