/*
 * On each bind the section reads the top-up levels from the shared GameDetailInfo. If there are
 * none, only the empty hint shows; otherwise a new nested adapter is built over a preview of the
 * levels. The row layout, its nested list and the "all" click are set up once, when the holder is
 * created. A tap on "all" hands over the level list read at tap time, not the preview rows.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameTopUpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP top-up section of the legacy game detail page (layout item_game_vip): the first
 * PREVIEW_COUNT levels in a GameTopUpAdapter table, or the empty hint. "All" asks the
 * ServerDetailListener to show the whole table.
 */
public final class TopUpProvider extends BaseRecyclerAdapter implements View.OnClickListener {
    private static final int PREVIEW_COUNT = 4;
    private final FragmentActivity activity;
    private final GameDetailInfo gameDetailInfo;
    private final ServerDetailListener listener;

    public TopUpProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo, ServerDetailListener listener) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.item_game_vip, parent, false));
        RecyclerView listView = holder.getView(R.id.top_up_list);
        // Disabling nested scrolling keeps the inner table from scrolling on its own inside the
        // page's list.
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setNestedScrollingEnabled(false);
        // The click goes to this provider once per holder, so rebinding does not add listeners.
        holder.setOnClickListener(R.id.top_up_go_all, this);
        return holder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        List<GameTopUpInfo> levels = gameDetailInfo.getGameTopUpInfoList();
        boolean empty = ListUtil.isEmpty(levels);
        holder.setVisible(R.id.top_up_empty_hint, empty);
        holder.setVisible(R.id.top_up_list, !empty);
        holder.setVisible(R.id.top_up_go_all, !empty);
        // Returning here skips building an adapter, so an empty bind only hides the list and the
        // "all" button.
        if (empty) {
            return;
        }
        // GameTopUpAdapter draws the column titles at position 0 and never reads that item.
        List<GameTopUpInfo> rows = new ArrayList<>();
        // The placeholder takes position 0, so the table shows one row more than the preview.
        rows.add(new GameTopUpInfo());
        // Math.min keeps subList in bounds: 6 levels give 4 previewed (5 rows in all), while 2
        // levels give subList(0, 2) and 3 rows. addAll copies the elements, so rows is not tied to
        // the source list.
        rows.addAll(levels.subList(0, Math.min(PREVIEW_COUNT, levels.size())));
        // A fresh adapter is set at every bind and replaces the one from the previous bind.
        BaseRecyclerAdapter2 listAdapter = new BaseRecyclerAdapter2(rows);
        listAdapter.registerBinder(GameTopUpInfo.class, new GameTopUpAdapter(0));
        ((RecyclerView) holder.getView(R.id.top_up_list)).setAdapter(listAdapter);
    }

    @Override
    public final void onClick(View v) {
        // The whole list goes to the listener, including levels past the first PREVIEW_COUNT.
        listener.onShowServerDetail(gameDetailInfo.getGameTopUpInfoList());
    }
}
