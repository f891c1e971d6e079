/*
 * The only row is a RecyclerView built in code. Each bind gives it a new TopUpTableAdapter fed
 * with the list passed to the constructor, with showLimit turned off. The list is kept by
 * reference, so a bind shows whatever it holds at that moment.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.model.GameTopUpInfo;

import java.util.List;

/**
 * The single row of the VIP detail page: the whole top-up level table (TopUpTableAdapter, no row
 * limit) for the list it was built with.
 */
public final class VipTopUpAdapter extends BaseRecyclerAdapter {
    final Context context;
    private final List<GameTopUpInfo> topUpList;

    public VipTopUpAdapter(Context context, List<GameTopUpInfo> topUpList) {
        this.context = context;
        this.topUpList = topUpList;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RecyclerView tableView = new RecyclerView(context);
        // The params are RecyclerView.LayoutParams because this view is a row of the outer list.
        // WRAP_CONTENT height lets the table take its full height.
        tableView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tableView.setLayoutManager(new LinearLayoutManager(context));
        tableView.setNestedScrollingEnabled(false);
        return new CommonViewHolder2(tableView);
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        TopUpTableAdapter table = new TopUpTableAdapter(this);
        // Both fields are set before setAdapter, so the table's first layout already sees them.
        table.topUpList = topUpList;
        table.showLimit = false;
        ((RecyclerView) holder.itemView).setAdapter(table);
    }
}
