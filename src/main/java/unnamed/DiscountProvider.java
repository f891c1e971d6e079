package unnamed;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.FirstDiscountInfo;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;

/**
 * Discount section of the legacy game detail page (layout game_detail_discount_limit_time): the
 * time-limited discount with its remaining time on the left and the first top-up discount on the
 * right. A side without data is hidden, and so is the section when neither has any.
 */
public final class DiscountProvider extends BaseRecyclerAdapter {
    private final GameDetailInfo gameDetailInfo;

    /**
     * Everything shown comes from the shared detail; the page itself is not needed.
     */
    public DiscountProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.game_detail_discount_limit_time, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        GameInfo gameInfo = gameDetailInfo.getGameBasicInfo();
        DiscountLimitInfo limitInfo = gameDetailInfo.getDiscountLimitInfo();
        FirstDiscountInfo firstInfo = gameDetailInfo.getFirstDiscountInfo();
        boolean hasLimit = limitInfo != null;
        boolean hasFirst = firstInfo != null && firstInfo.getRechargeDiscount() != null;
        holder.setVisibility(hasLimit || hasFirst);

        holder.setVisible(R.id.time_limit_discount_title, hasLimit);
        holder.setVisible(R.id.pre_time_limit_discount_num, hasLimit);
        holder.setVisible(R.id.recharge_time, hasLimit);
        holder.setVisible(R.id.line_left, hasLimit);
        holder.setVisible(R.id.discount_left, hasLimit);
        if (hasLimit) {
            holder.setText(R.id.time_limit_discount_title, limitInfo.getTittle());
            holder.setText(R.id.pre_time_limit_discount_num,
                    ResourceUtil.getString(R.string.limit_discount_game, limitInfo.getLimitDiscount()));
            // End time and server time are in seconds; without a server time the remaining time is
            // unknown and left blank.
            long serverTime = gameDetailInfo.getServerTimeByLong();
            holder.setText(R.id.recharge_time, serverTime == 0 ? ""
                    : ResourceUtil.getString(R.string.remain_time, DateUtil.formatDuration((limitInfo.getEndTime() - serverTime) * 1000)));
            TextView originView = holder.getView(R.id.discount_left);
            originView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originView.setText(gameInfo == null ? ""
                    : ResourceUtil.getString(R.string.limit_discount_original_price, gameInfo.getOriginDiscount()));
        }

        holder.setVisible(R.id.first_recharge, hasFirst);
        holder.setVisible(R.id.img_discount, hasFirst);
        holder.setVisible(R.id.recharge_time_right, hasFirst);
        holder.setVisible(R.id.line_right, hasFirst);
        holder.setVisible(R.id.discount_right, hasFirst);
        if (hasFirst) {
            holder.setText(R.id.first_recharge,
                    ResourceUtil.getString(R.string.first_pay_discount, firstInfo.getRechargeDiscount()));
            // The offer lasts this many hours after the first top-up.
            holder.setText(R.id.recharge_time_right, firstInfo.getDurationTime() + "小时");
            TextView originView = holder.getView(R.id.discount_right);
            originView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originView.setText(firstInfo.getOriginDiscount() == null ? ""
                    : ResourceUtil.getString(R.string.limit_discount_original_price, firstInfo.getOriginDiscount()));
        }
    }
}
