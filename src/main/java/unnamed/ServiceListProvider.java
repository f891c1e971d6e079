/*
 * Binds the server-opening section of the game detail page from a single GameDetailInfo and
 * ignores the bound item. onCreateViewHolder prepares the inner list once and wires the "all"
 * button to this provider. Each bind rebuilds a preview adapter of at most four openings behind a
 * header row, and a click shows the whole list, also behind a header, in the detail dialog.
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
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Server opening section of the legacy game detail page (layout item_game_detail_service): the
 * first PREVIEW_COUNT openings in a GameServiceAdapter table, or the empty hint. "All" opens the
 * whole table in the detail dialog.
 */
public final class ServiceListProvider extends BaseRecyclerAdapter implements View.OnClickListener {
    private static final int PREVIEW_COUNT = 4;
    private final FragmentActivity activity;
    private final GameDetailInfo gameDetailInfo;

    public ServiceListProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.item_game_detail_service, parent, false));
        RecyclerView listView = holder.getView(R.id.service_list);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // With nested scrolling off, the inner list moves with the outer page instead of scrolling
        // by itself.
        listView.setNestedScrollingEnabled(false);
        holder.setOnClickListener(R.id.service_go_all, this);
        return holder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        List<GameServiceInfo> services = gameDetailInfo.getServiceList();
        boolean empty = ListUtil.isEmpty(services);
        // The hint and the list with its button are shown in exclusive pairs, so the button can
        // only be reached when there is at least one opening.
        holder.setVisible(R.id.service_empty_hint, empty);
        holder.setVisible(R.id.service_list, !empty);
        holder.setVisible(R.id.service_go_all, !empty);
        if (empty) {
            return;
        }
        // A new adapter is set on every bind; with 10 openings the preview is subList(0, 4) plus
        // the header, five rows, and with 2 it is three rows.
        BaseRecyclerAdapter2 listAdapter = new BaseRecyclerAdapter2(withHeader(services.subList(0, Math.min(PREVIEW_COUNT, services.size()))));
        listAdapter.registerBinder(GameServiceInfo.class, new GameServiceAdapter(0));
        ((RecyclerView) holder.getView(R.id.service_list)).setAdapter(listAdapter);
    }

    /**
     * GameServiceAdapter draws the column titles at position 0 and never reads that item.
     */
    private static List<GameServiceInfo> withHeader(List<GameServiceInfo> services) {
        // Copies into a new list, so the subList view and the model's list are left unchanged.
        List<GameServiceInfo> rows = new ArrayList<>();
        rows.add(new GameServiceInfo());
        rows.addAll(services);
        return rows;
    }

    @Override
    public final void onClick(View v) {
        // Without basic info the dialog title is only the suffix.
        String gameName = gameDetailInfo.getGameBasicInfo() == null ? "" : gameDetailInfo.getGameBasicInfo().getGameName();
        DialogFactory.createAllDetailFragment(gameName + "开服", withHeader(gameDetailInfo.getServiceList()),
                GameServiceInfo.class, new GameServiceAdapter(0), 0)
                .show(activity.getSupportFragmentManager(), null);
    }
}
