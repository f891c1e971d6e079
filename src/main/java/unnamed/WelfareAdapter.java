/*
 * Shows welfare items, each a card whose nested list of gift packages is bound by GiftPkgAdapter3,
 * and acts as the one click handler for the cards and their package rows. Tapping a card's next
 * area opens a full-detail dialog. Tapping a package opens its detail page, or shows a hint when
 * readOnly is set. Tapping receive sends a request for logged-in users and opens login for guests.
 * A GiftPkgListener is registered with EventCenter while the adapter is attached, so received
 * packages update the list.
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
import java.util.List;

public final class WelfareAdapter extends BaseRecyclerAdapter implements View.OnClickListener
{
    /**
     * Passed on to the package detail page and to the redeem-code dialog.
     */
    boolean fromGame;
    FragmentActivity activity;
    private String gameName;
    /**
     * 1 selects the dark card layout here and dark styling in GiftPkgAdapter3, and the value is
     * also passed to the dialog's adapter.
     */
    int theme;
    GameWelfareInfo welfare;
    /**
     * When true, package rows show only their content line, and a tap on one explains how to get
     * the package instead of opening its detail.
     */
    boolean readOnly;
    /**
     * One instance per adapter, so the object removed on detach is the same one added on attach.
     */
    private final IPkgEvent pkgListener;

    public WelfareAdapter(FragmentActivity activity, boolean fromGame, String gameName, int theme, boolean readOnly)
    {
        this.activity = activity;
        this.fromGame = fromGame;
        this.gameName = gameName;
        this.theme = theme;
        this.readOnly = readOnly;
        pkgListener = new GiftPkgListener(this);
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent)
    {
        int layoutId;
        // Any theme other than 1 uses the light card layout.
        if(theme==1){
            layoutId=R.layout.game_detail_welfare_dark;
        }else{
            layoutId=R.layout.game_detail_welfare;
        }
        return new CommonViewHolder2(inflater.inflate(layoutId, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 viewHolder, @NonNull final Object dataItem)
    {
        final GameWelfareInfo gameWelfareInfo = (GameWelfareInfo) dataItem;

        // Only the last bound item is remembered. GiftPkgListener acts on it, not on the tapped
        // row; the "next" click reads the row's item from the view's tag.
        welfare = gameWelfareInfo;
        viewHolder.setTag(R.id.ll_game_welfare_next, gameWelfareInfo);
        viewHolder.setOnClickListener(R.id.ll_game_welfare_next, this);

        NestFullListView giftListView = (NestFullListView) viewHolder.getView(R.id.nf_gift_list);
        // An empty package list shows the no-gift text in place of the nested list.
        if (!ListUtil.isEmpty(gameWelfareInfo.getGiftPkgInfos()))
        {
            viewHolder.setVisible(R.id.tv_no_gift_pkg, false);
            viewHolder.setVisible(R.id.nf_gift_list, true);
            // Each bind builds a new nested adapter, which shares this adapter's flags and click
            // handling.
            giftListView.setAdapter(new GiftPkgAdapter3(this, gameWelfareInfo.getGiftPkgInfos()));
        } else {
            viewHolder.setVisible(R.id.nf_gift_list, false);
            viewHolder.setVisible(R.id.tv_no_gift_pkg, true);
        }
    }

    @Override
    public final void onClick(final View v)
    {
        switch (v.getId()) {
            case R.id.ll_game_welfare_next:
                List<GameWelfareInfo> gameWelfareInfos = new ArrayList<>();
                gameWelfareInfos.add((GameWelfareInfo) v.getTag());
                // The dialog lists only the tapped row's item and uses a new adapter with the same
                // settings, which registers its own listener.
                DialogFactory.createAllDetailFragment(gameName + "礼包", gameWelfareInfos,
                        GameWelfareInfo.class, new WelfareAdapter(activity, fromGame, gameName,theme,readOnly), 0)
                        .show(activity.getSupportFragmentManager(), null);
                break;
            case R.id.tv_pkg_receive:
                // Both tags were set by GiftPkgAdapter3. The package id is unboxed, so a missing
                // tag throws NullPointerException.
                String bundleId = (String) v.getTag(R.id.tag_game_bundle_id);
                int packageId = (int) v.getTag(R.id.tag_package_id);
                // ReceiveGiftCallback closes the loading indicator shown next on both success and
                // error.
                if (!ManagerRegistry.findManager(UserService.class).isGuest()) {
                    UiUtils.showLoading(activity);
                    // The package id is sent as a string, and the bundle id travels in the
                    // callback for the redeem dialog.
                    ManagerRegistry.findManager(GameDataService.class).requestReceiveGiftPackage(activity,
                            String.valueOf(packageId), new ReceiveGiftCallback(this, activity, bundleId));
                } else {
                    NavigationUtil.getInstance().toLogin(activity, true);
                }
                break;
            case R.id.ll_game_gift_content:
                // In readOnly mode the hint text names this adapter's game.
                if (readOnly) {
                    DialogFactory.createSimpleDialog(activity, ResourceUtil.getString(R.string.get_package_hint),
                            StringUtil.format(ResourceUtil.getString(R.string.bgame_get_package_content_hint), gameName)).show();
                } else {
                    // These tags come from the content area's own copies, which are set on every
                    // row whether or not the package has been received.
                    int giftPkgId = (int) v.getTag(R.id.tag_package_id);
                    String gameBundleId = (String) v.getTag(R.id.tag_game_bundle_id);
                    NavigationUtil.getInstance().toGiftPkgDetail(activity, giftPkgId, gameBundleId,fromGame);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and removing on detach keep EventCenter from holding the listener
        // once the list has left the window.
        EventCenter.addHandler(pkgListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The calls must stay paired with the attach callback, or the listener could stay
        // registered twice or not at all.
        EventCenter.removeHandler(pkgListener);
    }
}
