/*
 * Shows a section of limited-time discounts: one inflated header view holds a horizontal list of
 * up to nine discounted games, each with a countdown. Binding an item builds a fresh
 * DiscountLimitItemAdapter for the inner list. Its constructor cancels the previous adapter's
 * timers, and its rows add their own timers to the shared timers list. The header holder is made
 * once in the constructor and returned for every view the outer list asks for.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.DiscountLimitInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiscountLimitAdapter extends BaseRecyclerAdapter {
    Context context;
    /**
     * The single holder for the section, inflated with a null parent so it isn't attached at
     * inflation time.
     */
    private DiscountLimitViewHolder headerHolder;
    /**
     * Running timers of the current inner adapter; rows add and replace entries, and cancelTimers
     * empties it.
     */
    List<DiscountCountdownTimer> timers = new ArrayList<>();

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return headerHolder;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        // Only the first nine entries are shown, e.g. twelve entries give subList(0, 9) and five
        // give subList(0, 5).
        int maxDiscountItemCount = 9;
        DiscountLimitViewHolder headerHolder = (DiscountLimitViewHolder) holder;
        ActInfo.DiscountLimitItem discountItem = (ActInfo.DiscountLimitItem) data;
        List<DiscountLimitInfo> discountLimitInfos = discountItem.getDiscountLimitInfos();
        // With no discounts the whole section is hidden rather than shown empty.
        if (discountLimitInfos == null || discountLimitInfos.isEmpty()) {
            headerHolder.setVisible(R.id.more, false);
            headerHolder.setVisible(R.id.discountTitle, false);
            headerHolder.setVisible(R.id.discountRecycler, false);
        } else {
            headerHolder.setVisible(R.id.more, true);
            headerHolder.setVisible(R.id.discountTitle, true);
            headerHolder.setVisible(R.id.discountRecycler, true);
            long serverTime = discountItem.getServerTimeByLong();
            List<DiscountLimitInfo> discountLimitInfoList = discountLimitInfos.
                    subList(0, discountLimitInfos.size() <= maxDiscountItemCount ? discountLimitInfos.size() : maxDiscountItemCount);
            // Entries without a game are dropped; removing through the subList view also removes
            // them from the item's own list.
            Iterator<DiscountLimitInfo> iterator = discountLimitInfoList.iterator();
            while (iterator.hasNext()) {
                DiscountLimitInfo discountLimitInfo = iterator.next();
                if (discountLimitInfo.getGameInfo() == null) {
                    iterator.remove();
                }
            }
            // A new inner adapter is made on each bind, carrying the server time that all its
            // countdowns measure from.
            headerHolder.recyclerView.setAdapter(new DiscountLimitItemAdapter(this, context, discountLimitInfoList, headerHolder, serverTime));
        }
    }

    public DiscountLimitAdapter(Context context) {
        this.context = context;
        headerHolder = new DiscountLimitViewHolder(this, LayoutInflater.from(context).inflate(R.layout.layout_discount_limit, null, false));
    }

    /**
     * Stops every running countdown and forgets it. Each new item adapter calls this when it is
     * made.
     */
    public final void cancelTimers() {
        if (!timers.isEmpty()) {
            for (DiscountCountdownTimer timer : timers) {
                timer.cancel();
            }
            timers.clear();
        }
    }
}
