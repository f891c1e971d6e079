/*
 * Binds coupon activity rows: each item_coupon_act row shows an activity's title and its
 * start-to-end dates, both formatted as yyyy-MM-dd through DateUtil.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;

public final class CouponDetailHeaderAdapter extends BaseRecyclerAdapter {
    private Context context;

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_coupon_act, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        // Each item must be a CouponActInfo; binding an item of any other type throws
        // ClassCastException.
        CouponActInfo actInfo = (CouponActInfo) data;
        holder.setText(R.id.type, actInfo.getTitle());
        // DateUtil reads a time below 100,000,000,000 as seconds and any other time as
        // milliseconds, so start and end times in either unit give the same date text.
        String string = ResourceUtil.formatString(R.string.coupon_act_time, DateUtil.formatDate(actInfo.getStartTime()),
                DateUtil.formatDate(actInfo.getEndTime()));
        holder.setText(R.id.time ,string);
    }

    public CouponDetailHeaderAdapter(Context context) {
        this.context = context;
    }

}
