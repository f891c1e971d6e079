/*
 * Binds limited-time discount entries to full-width game rows in a recycler list. Each row shows
 * the limited discount, the struck-through normal discount and a live countdown to the offer's
 * end. Each bind first cancels any timer still writing into the row's time view, then starts a new
 * DiscountLimitCountDownTimer2 that holds that view only weakly, and records it in
 * countDownTimers. Row taps read the game id and H5 flag stored as tags during bind and open the
 * matching detail screen. cancelAllTimers stops every recorded timer and empties the list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiscountLimitAdapter2 extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Timers started by binds that have not yet been cancelled; cancelTimerFor and cancelAllTimers
     * are what remove entries.
     */
    private List<DiscountLimitCountDownTimer2> countDownTimers = new ArrayList<>();

    public DiscountLimitAdapter2(Context context) {
        this.context = context;
    }

    @Override protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        DiscountLimitInfo limitInfo = (DiscountLimitInfo) data;

        // Every bind cancels the timer still writing into this holder's time view.
        // Without it, timers from earlier binds would keep ticking next to the new ones.
        cancelTimerFor(holder.getView(R.id.time_left));

        GameInfo gameInfo = limitInfo.getGameInfo();
        if (gameInfo == null) {
            // A row with no game info is hidden rather than removed, so the data list and
            // positions stay unchanged.
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            // The id and H5 flag travel as tags so the single shared onClick can tell which row
            // was tapped.
            holder.itemView.setTag(R.id.game_id, Integer.valueOf(gameInfo.getGameId()));
            holder.itemView.setTag(R.id.is_h5, Boolean.valueOf(gameInfo.isH5Game()));
            holder.itemView.setOnClickListener(this);
            GameCardBinder.bindGameInfo(context, holder, gameInfo);

            // This view (game_discount) shows the limited discount, while the next one
            // (game_discount_origin) shows the game's normal discount struck through.
            TextView tvOriDiscount = (TextView) holder.getView(R.id.game_discount);
            tvOriDiscount.setBackgroundResource(R.drawable.limit_discount_origin_bg);
            tvOriDiscount.setText(
                ResourceUtil.getFormattedString(R.string.game_discount,
                    limitInfo.getLimitDiscount()));
            tvOriDiscount.setVisibility(View.VISIBLE);

            TextView tvDiscount = (TextView) holder.getView(R.id.game_discount_origin);
            tvDiscount.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag, so anti-aliasing has to be set again alongside
            // the strike-through.
            tvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvDiscount.setText(
                ResourceUtil.getFormattedString(R.string.game_discount_origin,
                    gameInfo.getDiscount()));

            holder.getView(R.id.game_icon).bringToFront();

            // Both times are scaled by 1000 into milliseconds before subtracting; e.g. end 1000
            // and server time 940 give 60,000 ms left. The long literal keeps the product in long
            // range.
            long downTime = limitInfo.getEndTime() * 1000L - limitInfo.getServerTimeBylong() * 1000L;

            // Only a negative remainder shows the expired text and starts no timer; a remainder of
            // exactly zero still starts one.
            if (downTime < 0) {
                holder.setText(R.id.time_left, ResourceUtil.getString(R.string.coupon_status_out_of_date));
            } else {
                DiscountLimitCountDownTimer2 timer = new DiscountLimitCountDownTimer2(this, downTime);
                TextView tvTime = (TextView) holder.getView(R.id.time_left);
                // The weak reference does not keep the view alive and is also the handle
                // cancelTimerFor compares against.
                timer.textRef = new WeakReference<>(tvTime);
                timer.start();

                countDownTimers.add(timer);
            }
        }
    }

    @NonNull @Override protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_discount_limit_list_width_full, viewGroup, false);
        return new CommonViewHolder2(view);
    }

    @Override public final void onClick(View v) {
        // Unboxes the tags written in onBindViewHolder for rows that have game info.
        int gameId = (Integer) v.getTag(R.id.game_id);
        boolean isH5Game = (Boolean) v.getTag(R.id.is_h5);

        if (isH5Game) {
            NavigationUtil.getInstance()
                .toH5Detail(context, gameId, "列表-限时折扣");
        } else {
            NavigationUtil.getInstance()
                .toGameDetailInfo(context, gameId, null, "列表-限时折扣");
        }
    }

    /**
     * Matches by identity on each timer's weakly held view and removes matches through the
     * iterator, which avoids a concurrent-modification error. A timer whose view has already been
     * collected returns null and stays in the list.
     */
    private void cancelTimerFor(View view) {
        Iterator<DiscountLimitCountDownTimer2> it = countDownTimers.iterator();
        while (it.hasNext()) {
            DiscountLimitCountDownTimer2 timer = it.next();
            if (timer.textRef != null && timer.textRef.get() == view) {
                timer.cancel();
                it.remove();
            }
        }
    }

    /**
     * Nothing else in this class stops the remaining timers, so an owner calls this to cancel and
     * forget all of them at once.
     */
    public final void cancelAllTimers() {
        if (!countDownTimers.isEmpty()) {
            for (DiscountLimitCountDownTimer2 timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers.clear();
        }
    }
}
