/*
 * Holds the views of one user coupon row and answers its clicks. Tapping the row opens a dialog
 * with the coupon's full terms. The game link opens that game's H5 or native detail page. The
 * summary toggle copies the expanded state onto the coupon and reports it to the adapter. The
 * coupon field has to be set before clicks arrive, because the row and summary cases read it
 * without a null check.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.ExpandTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

final class UserCouponViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    /**
     * The only field the constructor does not set; onClick reads it for the row and summary cases.
     */
    CouponInfo coupon;
    final CouponAdapter2 owner;
    final TextView titleView;
    final TextView subtitleView;
    final TextView statusView;
    final TextView amountView;
    final TextView limitView;
    final ExpandTextView descriptionView;
    final ExpandableLayout expandableLayout;
    final TextView actionView;
    final RelativeLayout container;
    final ImageView iconView;

    /**
     * Each child is looked up once by id; ids and field names differ, for example subtitleView is
     * R.id.amount and actionView is R.id.btn.
     */
    UserCouponViewHolder(CouponAdapter2 adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        this.titleView = (TextView) itemView.findViewById(R.id.name);
        this.subtitleView = (TextView) itemView.findViewById(R.id.amount);
        this.statusView = (TextView) itemView.findViewById(R.id.status);
        this.amountView = (TextView) itemView.findViewById(R.id.coupon_amount);
        this.limitView = (TextView) itemView.findViewById(R.id.limit);
        this.descriptionView = (ExpandTextView) itemView.findViewById(R.id.description);
        this.expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandlayout);
        this.actionView = (TextView) itemView.findViewById(R.id.btn);
        this.container = (RelativeLayout) itemView.findViewById(R.id.container);
        this.iconView = (ImageView) itemView.findViewById(R.id.icon_status);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.item: {
                CouponAdapter2 mAdapter = this.owner;
                CouponInfo info = this.coupon;
                // Line breaks become HTML breaks for the dialog text, and a missing detail becomes
                // an empty string.
                String detail = info.getDetail() == null ? "" : info.getDetail().replace("\n", "<br></br>");
                String message;
                // When the detail only repeats the summary, the hint_2 template gets an empty
                // detail slot, so the text is not shown twice.
                if (detail != null && detail.equals(info.getSummary())) {
                    // A limit of 0 picks the unlimited hint, with its own wording for
                    // BALANCE_COUPON. Otherwise both amounts are divided by 100 with integer
                    // division: limit 5000 and amount 1050 give 50 and 10.
                    message = ResourceUtil.getString(R.string.coupon_detail_dialog_hint_2, info.getSummary(), "", ResourceUtil.getString(R.string.coupon_due_time_v2, DateUtil.formatDate(info.getEffectiveDate()), DateUtil.formatDate(info.getExpiryDate())), StringUtil.formatAmount(info.getAmount()), info.getLimitAmount() == 0L ? (!"BALANCE_COUPON".equals(info.getType()) ? ResourceUtil.getText(R.string.coupon_unlimited_hint) : ResourceUtil.getText(R.string.coupon_unlimited_hint_can_exchange)) : ResourceUtil.getString(R.string.coupon_detail_dialog_use_condition, info.getLimitAmount() / 100L, info.getAmount() / 100L));
                } else {
                    message = ResourceUtil.getString(R.string.coupon_detail_dialog_hint, info.getSummary(), detail, ResourceUtil.getString(R.string.coupon_due_time_v2, DateUtil.formatDate(info.getEffectiveDate()), DateUtil.formatDate(info.getExpiryDate())), StringUtil.formatAmount(info.getAmount()), info.getLimitAmount() == 0L ? (!"BALANCE_COUPON".equals(info.getType()) ? ResourceUtil.getText(R.string.coupon_unlimited_hint) : ResourceUtil.getText(R.string.coupon_unlimited_hint_can_exchange)) : ResourceUtil.getString(R.string.coupon_detail_dialog_use_condition, info.getLimitAmount() / 100L, info.getAmount() / 100L));
                }

                // The dialog is titled with the coupon name, and the adapter's activity is cast to
                // FragmentActivity.
                DialogFactory.createSimpleDialog((FragmentActivity) mAdapter.activity, info.getName(), message).show();
                break;
            }
            case R.id.tv_expand_desc_detail:
                try {
                    // The game id and the H5 flag come from view tags. A missing tag fails the
                    // unboxing, and the exception is only printed, so the tap does nothing.
                    int gameId = (Integer) view.getTag(R.id.game_id);
                    if ((Boolean) view.getTag(R.id.is_h5)) {
                        // This break leaves the switch, so the native detail call below is
                        // skipped.
                        NavigationUtil.getInstance().toH5Detail(this.owner.activity, gameId, "用户优惠券");
                        break;
                    }
                    ManagerRegistry.get(GameDataService.class).couponGuideToGame(this.owner.activity, gameId, "用户优惠券");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_desc_summary:
                // The expanded state is read from the layout and passed unchanged to both the
                // coupon and the adapter's static onExpandChanged.
                this.coupon.setShowDetail(this.expandableLayout.isExpanded());
                CouponAdapter2.onExpandChanged(this, this.expandableLayout.isExpanded());
                break;
            default:
                break;
        }
    }
}
