/*
 * Binds the strategy section of the game detail page from one GameDetailInfo and ignores the bound
 * item. The inner list is set up once per holder. Each bind shows either the empty hint or a fresh
 * preview adapter of at most four strategies, and the "all" button, handled here, opens the
 * complete list in the detail dialog. Unlike the server section, no header row is added.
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
import com.fenrelor.syb.model.GameStrategyInfo;

import java.util.List;

/**
 * Strategy section of the legacy game detail page (layout game_detail_announce): the first
 * PREVIEW_COUNT strategies as GameStrategyAdapter rows (a tap opens the article), or the empty
 * hint. "All" opens every strategy in the detail dialog.
 */
public final class StrategyProvider extends BaseRecyclerAdapter implements View.OnClickListener {
    private static final int PREVIEW_COUNT = 4;
    private final FragmentActivity activity;
    private final GameDetailInfo gameDetailInfo;

    public StrategyProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.game_detail_announce, parent, false));
        RecyclerView listView = holder.getView(R.id.strategy_list);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // Lets the inner list scroll with the outer page rather than by itself.
        listView.setNestedScrollingEnabled(false);
        holder.setOnClickListener(R.id.strategy_go_all, this);
        return holder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        List<GameStrategyInfo> strategies = gameDetailInfo.getGameStrategyList();
        boolean empty = ListUtil.isEmpty(strategies);
        // The hint is shown exactly when the list and the button are hidden.
        holder.setVisible(R.id.strategy_empty_hint, empty);
        holder.setVisible(R.id.strategy_list, !empty);
        holder.setVisible(R.id.strategy_go_all, !empty);
        if (empty) {
            return;
        }
        // With 7 strategies the preview binds subList(0, 4), the first four; with 3 it binds all
        // three.
        BaseRecyclerAdapter2 listAdapter = new BaseRecyclerAdapter2(strategies.subList(0, Math.min(PREVIEW_COUNT, strategies.size())));
        listAdapter.registerBinder(GameStrategyInfo.class, new GameStrategyAdapter(activity, 0));
        ((RecyclerView) holder.getView(R.id.strategy_list)).setAdapter(listAdapter);
    }

    @Override
    public final void onClick(View v) {
        // When basic info is missing the title is just the suffix.
        String gameName = gameDetailInfo.getGameBasicInfo() == null ? "" : gameDetailInfo.getGameBasicInfo().getGameName();
        // The full model list is passed as it is, with no header; the button is visible only when
        // that list was non-empty at the last bind.
        DialogFactory.createAllDetailFragment(gameName + "攻略", gameDetailInfo.getGameStrategyList(),
                GameStrategyInfo.class, new GameStrategyAdapter(activity, 0), 0)
                .show(activity.getSupportFragmentManager(), null);
    }
}
