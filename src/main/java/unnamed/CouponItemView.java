package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;

/**
 * One coupon row of the legacy game detail page (layout item_game_coupon_nail): amount, name,
 * threshold, expiry, summary and the claim button. A tap on the button is handed to the
 * CouponGainListener, which reports back through setGained.
 */
public final class CouponItemView extends FrameLayout implements View.OnClickListener {
    private final CouponGainListener listener;
    private CouponActInfo couponInfo;

    public CouponItemView(Context context, CouponGainListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.item_game_coupon_nail, this, true);
    }

    public final void bind(CouponActInfo couponInfo) {
        this.couponInfo = couponInfo;
        long amount = couponInfo.getAmount();
        // Amounts are in fen: whole yuan (or above 1 yuan) are rounded, smaller ones keep one decimal.
        String amountString = (amount > 100L || amount % 100L == 0L) ? Math.round(amount / 100.f) + ""
                : (Math.round(((float) amount) / 100.f * 10) / 10.f) + "";
        SpannableStringBuilder amountText = new SpannableStringBuilder(ResourceUtil.getFormattedString(R.string.coupon_amount, amountString));
        // Only the first character of the amount text is enlarged.
        amountText.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize(R.dimen.text_20_dp)), 0, 1, 0);
        ((TextView) findViewById(R.id.amount)).setText(amountText);
        ((TextView) findViewById(R.id.name)).setText(couponInfo.getCouponName());
        TextView limitView = (TextView) findViewById(R.id.limit_status);
        if (couponInfo.getLimitAmountByLong() == 0L) {
            limitView.setText(ResourceUtil.getString(R.string.coupon_unlimited_hint));
        } else {
            limitView.setText(ResourceUtil.getFormattedString(R.string.coupon_limit_hint, couponInfo.getLimitAmountByString()));
        }
        ((TextView) findViewById(R.id.due_time)).setText(
                ResourceUtil.getFormattedString(R.string.coupon_due_time_game_detail, DateUtil.formatDate(couponInfo.getEndTime())));
        // Split-able coupons have no summary to show.
        TextView summaryView = (TextView) findViewById(R.id.desc);
        summaryView.setVisibility(couponInfo.isSplitable() ? View.GONE : View.VISIBLE);
        summaryView.setText(couponInfo.getSummary());
        showGainState();
    }

    /**
     * Marks the coupon claimed, so the button no longer sends a request.
     */
    public final void setGained() {
        couponInfo.setGained(true);
        showGainState();
    }

    private void showGainState() {
        TextView actionView = (TextView) findViewById(R.id.game_pkg_get);
        if (couponInfo.isGained()) {
            actionView.setText(ResourceUtil.getString(R.string.coupon_status_gained));
            actionView.setSelected(true);
            actionView.setOnClickListener(null);
        } else {
            actionView.setText(ResourceUtil.getString(R.string.coupon_status_go_gain));
            actionView.setSelected(false);
            actionView.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // Split-able coupons are claimed alone (by rule id), the others with their activity.
        if (couponInfo.isSplitable()) {
            listener.onCouponDetachGain(couponInfo, this);
        } else {
            listener.onCouponCompositeGain(couponInfo, this);
        }
    }
}
