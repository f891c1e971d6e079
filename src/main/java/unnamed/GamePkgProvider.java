package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.List;

/**
 * Gift package section of the legacy game detail page (layout pkg_list): the game's packages as
 * GiftPkgAdapter rows, or the empty hint. It listens for packages claimed anywhere under
 * eventSource, which the page removes when it closes.
 */
public final class GamePkgProvider extends BaseRecyclerAdapter implements IPkgEvent {
    public final Object eventSource = new Object();
    private final FragmentActivity activity;
    private final GameDetailInfo gameDetailInfo;

    public GamePkgProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
        EventCenter.addHandlerWithSource(eventSource, this);
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.pkg_list, parent, false));
        RecyclerView listView = holder.getView(R.id.gift_list);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        List<GiftPkgInfo> packages = gameDetailInfo.getGiftPkgInfoList();
        boolean empty = ListUtil.isEmpty(packages);
        holder.setText(R.id.pkg_title,
                ResourceUtil.getString(R.string.game_detail_count_pkg, String.valueOf(gameDetailInfo.getTotalPackage())));
        holder.setVisible(R.id.empty_hint, empty);
        holder.setVisible(R.id.gift_list, !empty);
        if (empty) {
            return;
        }
        boolean h5Game = gameDetailInfo.getGameBasicInfo() != null && gameDetailInfo.getGameBasicInfo().isH5Game();
        BaseRecyclerAdapter2 listAdapter = new BaseRecyclerAdapter2(packages);
        listAdapter.registerBinder(GiftPkgInfo.class, new GiftPkgAdapter(activity, h5Game));
        ((RecyclerView) holder.getView(R.id.gift_list)).setAdapter(listAdapter);
    }

    /**
     * The claimed package gets its redeem code and one less in stock; only the first package with
     * the id is updated and the stock never goes below zero.
     */
    @Override
    public final void onPackageGained(int packageId, String redeemCode) {
        List<GiftPkgInfo> packages = gameDetailInfo.getGiftPkgInfoList();
        if (packages == null) {
            return;
        }
        for (GiftPkgInfo pkg : packages) {
            if (pkg.getPackageId() == packageId) {
                pkg.setRedeemCode(redeemCode);
                if (pkg.getPackageRemain() > 0) {
                    pkg.setPackageRemain(pkg.getPackageRemain() - 1);
                }
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
