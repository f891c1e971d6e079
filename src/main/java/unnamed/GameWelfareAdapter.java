/*
 * Shows a game's welfare entries, each with a nested list of gift packages, and handles the taps
 * those rows send back to it. Binding hands each entry's packages to GiftPkgListAdapter, which
 * points its buttons at this adapter, so onClick reads the package id and bundle id from view tags
 * set there. A package event listener is registered while the adapter is attached to a window,
 * letting a gained package update the list in place. The theme and restricted flag are copied into
 * the view-all dialog's adapter so the expanded view matches.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GameWelfareInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

import java.util.ArrayList;

public final class GameWelfareAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

    FragmentActivity activity;
    /**
     * Passed on to the gift detail screen and the receive dialog.
     */
    boolean showDetail;
    private String gameName;
    int theme;
    /**
     * When set, package detail taps show a hint dialog instead of navigating, and the nested rows
     * hide their receive controls.
     */
    boolean restricted;
    /**
     * Built once in the constructor so the same instance is added to and removed from EventCenter.
     */
    private final IPkgEvent pkgListener;
    /**
     * Holds the most recently bound item; PkgGainedListener reads it. The view-all dialog reads
     * the tapped row's item from the view's tag.
     */
    GameWelfareInfo welfareInfo;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        GameWelfareInfo gameWelfareInfo = (GameWelfareInfo) item;
        this.welfareInfo = gameWelfareInfo;
        holder.setTag(R.id.tv_look_all, gameWelfareInfo);
        holder.setOnClickListener(R.id.tv_look_all, this);
        NestFullListView nestFullListView = (NestFullListView) holder.getView(R.id.rv_gift_list);
        // An entry with no packages shows the empty-data view in place of the nested list.
        if (!ListUtil.isEmpty(gameWelfareInfo.getGiftPkgInfos())) {
            holder.setVisible(R.id.ll_gift_empty_data, false);
            holder.setVisible(R.id.rv_gift_list, true);
            nestFullListView.setAdapter(new GiftPkgListAdapter(this, gameWelfareInfo.getGiftPkgInfos()));
            return;
        }
        holder.setVisible(R.id.rv_gift_list, false);
        holder.setVisible(R.id.ll_gift_empty_data, true);
    }

    public GameWelfareAdapter(FragmentActivity activity, boolean showDetail, String gameName, int theme, boolean restricted) {
        this.activity = activity;
        this.showDetail = showDetail;
        this.gameName = gameName;
        this.theme = theme;
        this.restricted = restricted;
        this.pkgListener = new PkgGainedListener(this);
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Theme 1 inflates a different layout for the whole entry.
        return new CommonViewHolder2(inflater.inflate(this.theme == 1 ? R.layout.game_sliding_tab : R.layout.game_service_recomm_item_list, parent, false));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_all:
                ArrayList arrayList = new ArrayList<>();
                arrayList.add((GameWelfareInfo) view.getTag());
                // The dialog gets a new adapter with the same settings and shows only the tapped
                // row's item, wrapped in a one-element list.
                DialogFactory.createAllDetailFragment(this.gameName + "礼包", arrayList, GameWelfareInfo.class, new GameWelfareAdapter(this.activity, this.showDetail, this.gameName, this.theme, this.restricted), 0).show(this.activity.getSupportFragmentManager(), null);
                return;
            case R.id.tv_lingqu: {
                // Both tags are set on the receive button by GiftPkgListAdapter only when the
                // package has no redeem code.
                int packageId = (Integer) view.getTag(R.id.tv_goto_detail_gift_pkg_id);
                String gameBundleId = (String) view.getTag(R.id.tv_goto_detail_gift_bundle_id);
                // Guests are sent to login instead of making the request.
                if (ManagerRegistry.get(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this.activity, true);
                    return;
                }
                // The loading indicator is dismissed by RedeemCallback on both success and error.
                UiUtils.showLoading(this.activity);
                ManagerRegistry.get(GameDataService.class).requestReceiveGiftPackage(this.activity, String.valueOf(packageId), new RedeemCallback(this, this.activity, gameBundleId));
                return;
            }
            case R.id.tv_goto_detail:
                if (this.restricted) {
                    DialogFactory.createAlertDialog(this.activity, ResourceUtil.getString(R.string.game_not_enough_storage), StringUtil.format(ResourceUtil.getString(R.string.bgame_get_package_content_hint), this.gameName)).show();
                    return;
                } else {
                    NavigationUtil.getInstance().toGiftPkgDetail(this.activity, ((Integer) view.getTag(R.id.tv_goto_detail_gift_pkg_id)).intValue(), (String) view.getTag(R.id.tv_goto_detail_gift_bundle_id), this.showDetail);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding on attach and removing on detach keeps the listener from receiving package events
        // for a list that is off screen.
        EventCenter.addHandler(this.pkgListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeHandler(this.pkgListener);
    }

}
