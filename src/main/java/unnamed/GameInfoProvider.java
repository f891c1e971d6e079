/*
 * Binds a single header row from the GameDetailInfo it was given, so the header changes only by
 * updating that object and rebinding. The item argument of onBindViewHolder is not used. The four
 * guide buttons get this provider as their click listener once in onCreateViewHolder, and onClick
 * maps each view id to one GuideListener call.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;

/**
 * Header of the legacy game detail page (layout game_detail_base_v2): icon, name, H5 mark, the
 * all-server discount and four guide buttons with their counts (gift packages, server openings,
 * trades, strategies). A guide button asks the GuideListener to jump to its section.
 */
public final class GameInfoProvider extends BaseRecyclerAdapter implements View.OnClickListener {
    private final FragmentActivity activity;
    /**
     * This object is read anew on every bind, so changes made to it show after the next rebind.
     */
    private final GameDetailInfo gameDetailInfo;
    private final GuideListener listener;

    public GameInfoProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo, GuideListener listener) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.game_detail_base_v2, parent, false));
        // Listeners are set here rather than in onBindViewHolder, so each created holder gets them
        // once.
        holder.setOnClickListener(R.id.guide_pkg, this);
        holder.setOnClickListener(R.id.guide_open_server, this);
        holder.setOnClickListener(R.id.guide_trade, this);
        holder.setOnClickListener(R.id.guide_strategy, this);
        return holder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        GameInfo gameInfo = gameDetailInfo.getGameBasicInfo();
        // Until the detail arrives the header keeps its empty layout.
        if (gameInfo != null) {
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(activity, gameInfo.getIconUrl(),
                    (SimpleDraweeView) holder.getView(R.id.v_game_icon));
            holder.setText(R.id.game_name_tv, gameInfo.getGameName());
            holder.setVisible(R.id.logo_h5, gameInfo.isH5Game());
            // An empty original discount hides the whole discount container; otherwise the
            // discount is formatted into game_info_pan_discount.
            boolean hasDiscount = !StringUtil.isEmpty(gameInfo.getOriginDiscount());
            holder.setVisible(R.id.discount_container, hasDiscount);
            if (hasDiscount) {
                holder.setText(R.id.origin_discount,
                        ResourceUtil.getString(R.string.game_info_pan_discount, gameInfo.getOriginDiscount()));
            }
        }
        // The counts are bound even before the basic info arrives, so they show whatever totals
        // the detail holds at that moment.
        holder.setText(R.id.count_pkg,
                ResourceUtil.getString(R.string.game_detail_count_pkg, String.valueOf(gameDetailInfo.getTotalPackage())));
        holder.setText(R.id.count_service,
                ResourceUtil.getString(R.string.game_detail_count_server, String.valueOf(gameDetailInfo.getTotalServer())));
        // Trades have no total field here, so the count is the list size, or 0 when the list is
        // null; for example, 3 listings show "3".
        int tradeCount = gameDetailInfo.getTradeInfoList() == null ? 0 : gameDetailInfo.getTradeInfoList().size();
        holder.setText(R.id.count_trade,
                ResourceUtil.getString(R.string.game_detail_count_trade, String.valueOf(tradeCount)));
        holder.setText(R.id.count_strategy,
                ResourceUtil.getString(R.string.game_detail_count_strategy, String.valueOf(gameDetailInfo.getTotalMeterial())));
    }

    @Override
    public final void onClick(View v) {
        // Only the four ids registered in onCreateViewHolder reach here; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.guide_pkg:
                listener.onGuidePkg();
                break;
            case R.id.guide_strategy:
                listener.onGuideStrategy();
                break;
            case R.id.guide_open_server:
                listener.onGuideOpenServer();
                break;
            case R.id.guide_trade:
                listener.onGuideTrade();
                break;
            default:
                break;
        }
    }
}
