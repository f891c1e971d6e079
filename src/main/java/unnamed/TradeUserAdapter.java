/*
 * Binds one TradeUserInfo to the seller summary: masked phone, days since the seller registered,
 * and the counts of listings for sale and sold. Both the selling and sold containers call
 * NavigationUtil.toSoldInventories, with first argument 1 for the selling tap and 2 for the sold
 * tap. The user id comes back from the tapped view's tag.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class TradeUserAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data) {
        TradeUserInfo userData = (TradeUserInfo) data;
        viewHolder.setText(R.id.tv_phone, StringUtil.maskPhone(userData.getPhone()));
        // The day count from daysSince is boxed to fill the single format argument of
        // hint_register_day.
        viewHolder.setText(R.id.tv_register_day, ResourceUtil.getString(R.string.hint_register_day, Integer.valueOf(DateUtil.daysSince(userData.getSellerCreateTime()))));
        // The counts are converted with String.valueOf so setText receives text.
        viewHolder.setText(R.id.tv_count_selling, String.valueOf(userData.getForSaleCount()));
        viewHolder.setText(R.id.tv_count_sold_all, String.valueOf(userData.getHasSoldCount()));
        // The user id is stored under key R.id.identify on both tap targets, and onClick reads it
        // back with the same key.
        viewHolder.setTag(R.id.selling_container, R.id.identify, Integer.valueOf(userData.getUserID()));
        viewHolder.setTag(R.id.sold_container, R.id.identify, Integer.valueOf(userData.getUserID()));
        viewHolder.setOnClickListener(R.id.selling_container, this);
        viewHolder.setOnClickListener(R.id.sold_container, this);
    }

    public TradeUserAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.layout_trade_seller, parent, false));
    }

    @Override
    public final void onClick(View v) {
        int userID;
        switch (v.getId()) {
            case R.id.selling_container:
                // The tag must come from a bind; on an untagged view, unboxing the null tag throws
                // NullPointerException.
                userID = ((Integer) v.getTag(R.id.identify)).intValue();
                NavigationUtil.getInstance().toSoldInventories(this.context, Integer.valueOf(1), Integer.valueOf(userID));
                return;
            case R.id.sold_container:
                // Same tag lookup as the selling case, but passes 2 where that case passes 1.
                NavigationUtil.getInstance().toSoldInventories(this.context, Integer.valueOf(2), Integer.valueOf(((Integer) v.getTag(R.id.identify)).intValue()));
                return;
            default:
                return;
        }
    }
}
