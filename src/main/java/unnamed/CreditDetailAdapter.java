/*
 * Binds credit history entries into rows inflated from the credits history layout, showing title,
 * a signed amount, subtitle and a formatted time.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CreditDetailInfo;

public final class CreditDetailAdapter extends BaseRecyclerAdapter {

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object item) {
        CreditDetailInfo.CreditInfo info = (CreditDetailInfo.CreditInfo) item;
        viewHolder.setText(R.id.title, info.getTitle());
        // Type 1 prefixes the amount with "+" and type 2 with "-", so an amount of 30 shows as
        // "+30" or "-30". Any other type leaves credits_text untouched by this bind.
        if(info.getType() == 1) {
            viewHolder.setText(R.id.credits_text, "+" + info.getAmount());
        } else if(info.getType() == 2) {
            viewHolder.setText(R.id.credits_text, "-" + info.getAmount());
        }

        viewHolder.setText(R.id.content, info.getSubtitle());
        viewHolder.setText(R.id.ctime, DateUtil.formatDate(info.getCtime()));

    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.item_credits_history, parent, false));
    }
}
