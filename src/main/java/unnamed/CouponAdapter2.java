package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponInfo;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Rows of one tab of the user's coupon list ("UNUSED", "USED" or "EXPIRED"). The row's holder
 * handles the detail dialog, the game link and the expand toggle.
 */
public final class CouponAdapter2 extends BaseRecyclerAdapter<CouponInfo, UserCouponViewHolder> {
    final Activity activity;
    private final String couponStatus;

    public CouponAdapter2(Activity activity, String couponStatus) {
        this.activity = activity;
        this.couponStatus = couponStatus;
    }

    @NonNull
    @Override
    protected final UserCouponViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        UserCouponViewHolder holder = new UserCouponViewHolder(this, inflater.inflate(R.layout.item_mine_coupon, parent, false));
        holder.itemView.findViewById(R.id.item).setOnClickListener(holder);
        holder.itemView.findViewById(R.id.tv_desc_summary).setOnClickListener(holder);
        return holder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull UserCouponViewHolder holder, @NonNull CouponInfo info) {
        holder.coupon = info;
        onExpandChanged(holder, !info.isShowDetail());
        holder.titleView.setText(info.getName());
        holder.amountView.setText(StringUtil.formatAmount(info.getAmount()));
        // Balance coupons and coupons without a limit apply to any amount.
        if ("BALANCE_COUPON".equals(info.getType())) {
            holder.subtitleView.setText(ResourceUtil.getString(R.string.coupon_type_balance));
            holder.limitView.setText(ResourceUtil.getString(R.string.coupon_unlimited_hint_can_exchange));
        } else if (info.getLimitAmount() > 0) {
            holder.subtitleView.setText(ResourceUtil.getString(R.string.coupon_type_full_reduction));
            holder.limitView.setText(ResourceUtil.getString(R.string.coupon_limit_hint, StringUtil.formatAmount(info.getLimitAmount())));
        } else {
            holder.subtitleView.setText(ResourceUtil.getString(R.string.coupon_type_cash));
            holder.limitView.setText(ResourceUtil.getString(R.string.coupon_unlimited_hint));
        }
        holder.descriptionView.setText(info.getDetail());
        // Used coupons show when they were spent; the others when they expire.
        if ("USED".equals(this.couponStatus)) {
            holder.statusView.setText(ResourceUtil.getString(R.string.coupon_used_date, DateUtil.formatDate(info.getSpendingTime())));
            holder.actionView.setText(ResourceUtil.getString(R.string.coupon_status_used));
        } else if ("EXPIRED".equals(this.couponStatus)) {
            holder.statusView.setText(ResourceUtil.getString(R.string.coupon_due_time, DateUtil.formatDate(info.getExpiryDate())));
            holder.actionView.setText(ResourceUtil.getString(R.string.coupon_status_out_of_date));
        } else {
            holder.statusView.setText(ResourceUtil.getString(R.string.coupon_due_time, DateUtil.formatDate(info.getExpiryDate())));
            holder.actionView.setText(ResourceUtil.getString(R.string.coupon_status_un_use));
        }
        // Only an unused coupon is live; the stamp marks used and expired ones.
        holder.iconView.setVisibility("UNUSED".equals(this.couponStatus) ? View.GONE : View.VISIBLE);
        // A coupon for exactly one game links to that game; the tags are read by the holder.
        View gameLink = holder.itemView.findViewById(R.id.tv_expand_desc_detail);
        int gameId = singleGameId(info);
        if (gameId != 0) {
            gameLink.setVisibility(View.VISIBLE);
            gameLink.setTag(R.id.game_id, gameId);
            gameLink.setTag(R.id.is_h5, info.isH5());
            gameLink.setOnClickListener(holder);
        } else {
            gameLink.setVisibility(View.GONE);
            gameLink.setOnClickListener(null);
        }
    }

    /**
     * isCollapse true collapses the row's detail and false opens it, both animated.
     */
    static void onExpandChanged(UserCouponViewHolder holder, boolean isCollapse) {
        ExpandableLayout expandableLayout = holder.expandableLayout;
        expandableLayout.setExpanded(!isCollapse, true);
        holder.itemView.findViewById(R.id.tv_desc_summary).setSelected(!isCollapse);
    }

    /**
     * "12" gives 12; null, "12,15", "" or text that does not parse give 0.
     */
    private static int singleGameId(CouponInfo info) {
        if (info.getGameIds() == null) {
            return 0;
        }
        String[] gameIds = info.getGameIds().split(",");
        if (gameIds.length != 1 || StringUtil.isEmpty(gameIds[0])) {
            return 0;
        }
        try {
            return Integer.parseInt(gameIds[0].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
