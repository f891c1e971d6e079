/*
 * Lists the coupons of a GCouponListFragment and reacts to taps. Binding fills the amount, name,
 * spending limit, due date and summary, and leaves the claim button live only while the coupon is
 * not yet gained. Claiming sends guests to login; otherwise a loading dialog appears, the claim
 * request is sent, and GCouponReceiveCallback later flags the coupon in the fragment's list and
 * closes the dialog. Tapping the row itself shows a details dialog.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.GCouponListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.Locale;

public final class GCouponAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
	/**
	 * One builder and one size span are kept for all rows: created at the first bind, then emptied
	 * and refilled each time.
	 */
	private SpannableStringBuilder amountText;
	private AbsoluteSizeSpan amountSizeSpan;
	final GCouponListFragment couponListFragment;

	private GCouponAdapter(GCouponListFragment fragment){
		couponListFragment = fragment;
	}

    public GCouponAdapter(GCouponListFragment fragment, byte marker) {
        this(fragment);
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
		CouponActInfo couponInfo = (CouponActInfo)item;
		// The coupon is stored as tag on both the row and the claim button, and this adapter
		// listens to both; onClick picks the path by view id.
		holder.itemView.setOnClickListener(this);
		holder.itemView.setTag(couponInfo);
		TextView amountView = (TextView)holder.itemView.findViewById(R.id.amount);
		TextView limitView = (TextView)holder.itemView.findViewById(R.id.limit_status);
		TextView titleView = (TextView)holder.itemView.findViewById(R.id.name);
		TextView timeView = (TextView)holder.itemView.findViewById(R.id.due_time);
		TextView summaryView = (TextView)holder.itemView.findViewById(R.id.desc);
		TextView actionView = (TextView)holder.itemView.findViewById(R.id.game_pkg_get);
		if(couponInfo.isGained()) {
			actionView.setText(ResourceUtil.getString(R.string.coupon_status_gained));
			// Removing the listener keeps a gained coupon's button from sending another claim.
			actionView.setOnClickListener(null);
			actionView.setSelected(true);
		}
		else {
			actionView.setText(ResourceUtil.getString(R.string.coupon_status_go_gain));
			actionView.setTag(couponInfo);
			actionView.setSelected(false);
			actionView.setOnClickListener(this);
		}

		// The amount is scaled down by 100. Values over 100 or exact multiples of 100 become
		// rounded integers, e.g. 1000 shows "10" and 150 shows "2"; values up to 100 that are not
		// multiples keep one decimal, e.g. 38 becomes 3.8 tenths, rounds to 4 and shows "0.4".
		long amount = couponInfo.getAmount();
		// small amounts that are not whole keep one decimal place
		String amountString = (amount > 100L || amount % 100L == 0L) ? Math.round(amount / 100.f)+"" : (Math.round(((float)amount) / 100.f * 10) / 10.f)+"";
		if(amountText == null) {
			amountText = new SpannableStringBuilder(ResourceUtil.getFormattedString(R.string.coupon_amount, amountString));
			amountSizeSpan = new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize(R.dimen.text_20_dp));
		}
		else {
			amountText.clear();
			amountText.append(ResourceUtil.getFormattedString(R.string.coupon_amount, amountString));
		}

		// The size span covers just the first character of the amount text and must be reapplied
		// after each refill.
		amountText.setSpan(amountSizeSpan, 0, 1, 0);
		amountView.setText(amountText);
		titleView.setText(couponInfo.getCouponName());
		// A zero limit amount shows the unlimited hint; any other value is formatted into the
		// limit hint.
		if(couponInfo.getLimitAmountByLong() == 0L) {
			limitView.setText(ResourceUtil.getString(R.string.coupon_unlimited_hint));
		}
		else {
			limitView.setText(ResourceUtil.getFormattedString(R.string.coupon_limit_hint, couponInfo.getLimitAmountByString()));
		}

		timeView.setText(ResourceUtil.getFormattedString(R.string.coupon_due_time_game_detail, DateUtil.formatDate(couponInfo.getEndTime())));
		// Splitable coupons hide the summary view; the rest make it visible and fill it.
		if(couponInfo.isSplitable()) {
			summaryView.setVisibility(View.GONE);
			return;
		}

		summaryView.setVisibility(View.VISIBLE);
		summaryView.setText(couponInfo.getSummary());
	}

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_game_coupon_nail, parent, false));
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            // A row tap leaves the switch and falls to the details dialog after it; unknown ids
            // return.
            case R.id.item: {
                break;
            }
            case R.id.game_pkg_get: {
                CouponActInfo couponInfo = (CouponActInfo)view.getTag();
                // Guest users go to login before the loading dialog is shown, so there is none to
                // close.
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(couponListFragment.getActivity(), true);
                    return;
                }
                UiUtils.showLoading((Context) couponListFragment.getActivity());
                GCouponReceiveCallback receiveCouponCallback = new GCouponReceiveCallback(this, this, couponInfo);
                // Splitable coupons go through the detach request keyed by rule id, others through
                // the composite request keyed by act id, sharing one callback.
                if (couponInfo.isSplitable()) {
                    ManagerRegistry.findManager(CouponApi.class).getGameCouponDetach(couponInfo.getRuleId(), receiveCouponCallback);
                    return;
                }

                ManagerRegistry.findManager(CouponApi.class).getGameCouponComposite(couponInfo.getActId(), receiveCouponCallback);
                return;
            }
            default: {
                return;
            }
        }

        // shows the coupon details dialog
        CouponActInfo couponInfo = (CouponActInfo)view.getTag();
        // The dialog joins act title, summary and formatted due time; when the coupon is not
        // splitable a Chinese note with the act title is added.
        String coupon_summary = ResourceUtil.getFormattedString(R.string.game_detail_coupon_dialog_hint, couponInfo.getActTitle(), couponInfo.getSummary(),
                                              ResourceUtil.getFormattedString(R.string.coupon_due_time_game_detail, DateUtil.formatDateTime(couponInfo.getEndTime())))
                                    +(couponInfo.isSplitable() ? "" :
                                            String.format(Locale.CHINESE, "该优惠券归属%s,包含多款游戏优惠券，可到\"我的-优惠券\"查看详情。", couponInfo.getActTitle()));
        DialogFactory.createSimpleDialog(couponListFragment.getActivity(), couponInfo.getCouponName(),
                                        coupon_summary).show();

    }
}
