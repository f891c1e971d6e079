/*
 * Binds each discounted game in the horizontal discount list: game card, discount badge,
 * struck-through original price and a countdown to the discount's end. Each countdown is a
 * DiscountCountdownTimer tied to the row's end-time view by its tag and registered in the owner's
 * timers list. A recycled row can therefore stop its old timer, and the owner can stop them all.
 * Row clicks go to the header holder, which reads the game id and H5 tags set here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.GameInfo;

import java.lang.ref.WeakReference;
import java.util.List;

final class DiscountLimitItemAdapter extends BaseItemAdapter {
    final DiscountLimitAdapter owner;
    final DiscountLimitViewHolder headerHolder;
    final long serverTime;

    DiscountLimitItemAdapter(DiscountLimitAdapter owner, Context context, List list, DiscountLimitViewHolder headerHolder, long serverTime) {
        super(context, R.layout.item_discount_limit, list);
        this.owner = owner;
        this.headerHolder = headerHolder;
        this.serverTime = serverTime;
        // A new item adapter starts a new pass, so the timers of the previous pass are cancelled
        // here rather than when item 0 is rebound, which would also stop the visible rows' timers.
        owner.cancelTimers();
    }

    @Override
    public final void convert(CommonViewHolder2 holder, final int position, Object data) {
        DiscountLimitInfo discountLimitInfo = (DiscountLimitInfo) data;
        GameInfo gameInfo = discountLimitInfo.getGameInfo();
        // A row without a game is hidden and gets no tags, listener or timer.
        if (gameInfo == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setTag(R.id.tag_key_game_id, gameInfo.getGameId());
            holder.itemView.setTag(R.id.tag_key_game_is_h5, gameInfo.isH5Game());
            // The header holder navigates only when the row view's id is itemDiscount; the tags
            // supply the game id and type.
            holder.itemView.setOnClickListener(headerHolder);
            GameCardBinder.bindGameInfo(owner.context, holder, gameInfo);

            TextView tvDiscount = (TextView) holder.getView(R.id.tvDiscount);
            tvDiscount.setBackgroundResource(R.mipmap.detail_game_discount_btn);
            tvDiscount.setText(ResourceUtil.formatString(R.string.item_game_special_offer_limit_discount, discountLimitInfo.getLimitDiscount()));
            tvDiscount.setVisibility(View.VISIBLE);

            TextView originalPrice = (TextView) holder.getView(R.id.original_price);
            originalPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originalPrice.setText(ResourceUtil.formatString(R.string.item_game_special_offer_discount, gameInfo.getDiscount()));

            View tvDownload = holder.getView(R.id.tvDownload);

            // Keeps the download view drawn above its siblings.
            tvDownload.bringToFront();

            // A server time of 0 skips the countdown and leaves the end-time view untouched.
            if (serverTime != 0) {
                // Both times are in seconds: e.g. end 1000 and server 400 give 600 000 ms, ten
                // minutes. The L suffix keeps the product in long arithmetic.
                long ms = discountLimitInfo.getEndTime() * 1000L - serverTime * 1000;
                TextView endTimeView = (TextView) holder.getView(R.id.discountEndTimeText);
                // A recycled row view can still carry the timer of the game it showed before; it
                // is cancelled and removed from the owner's list so each view drives at most one
                // countdown.
                Object oldTimer = endTimeView.getTag();
                if (oldTimer instanceof DiscountCountdownTimer) {
                    ((DiscountCountdownTimer) oldTimer).cancel();
                    owner.timers.remove(oldTimer);
                    endTimeView.setTag(null);
                }
                // An end time already past shows the finished text at once, while exactly zero
                // still starts a timer.
                if (ms < 0) {
                    holder.setText(R.id.discountEndTimeText, ResourceUtil.getString(R.string.buy_finished));
                } else {
                    DiscountCountdownTimer timer = new DiscountCountdownTimer(owner, ms);
                    timer.textRef = new WeakReference<>(endTimeView);
                    // The tag is set before starting so the next bind of this view finds and
                    // cancels this timer.
                    endTimeView.setTag(timer);
                    timer.start();
                    owner.timers.add(timer);
                }
            }
        }
    }
}
