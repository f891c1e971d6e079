/*
 * Binds activity rows that show a start time and then either an end time or a fixed text. For
 * recharge package type 1 the end time comes from the recharge limit end date. Any other type
 * shows the fixed text instead of a date.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;

public final class CreditsActAdapter extends BaseRecyclerAdapter {
    private Context context;

    public CreditsActAdapter(Context context) {
        this.context =context;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_credits_act, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        CouponActInfo creditsInfo = (CouponActInfo) data;
        holder.setText(R.id.creditsTime, DateUtil.formatDateTime(creditsInfo.getStartTime()));
        // Only type 1 shows an end date; both dates go through DateUtil.formatDateTime.
        if (creditsInfo.getRechargepackageType() == 1) {
            holder.setText(R.id.creditsTime, DateUtil.formatDateTime(creditsInfo.getStartTime()));
            holder.setText(R.id.creditsEndTime, DateUtil.formatDateTime(creditsInfo.getRecLimitEndTime()));
        } else {
            holder.setText(R.id.creditsEndTime, "领完即止");
        }
    }
}
