package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Binds a seller summary. Taps on the two count areas open that seller's inventory lists.
 */
public final class TradeUserAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data) {
        TradeUserInfo userData = (TradeUserInfo) data;
        viewHolder.setText(2131625059, StringUtil.maskPhone(userData.getPhone()));
        // Fills the format string with the whole days since the seller account was created.
        viewHolder.setText(2131625060, ResourceUtil.getString(2131230942, Integer.valueOf(DateUtil.daysSince(userData.getSellerCreateTime()))));
        viewHolder.setText(2131624889, String.valueOf(userData.getForSaleCount()));
        viewHolder.setText(2131624891, String.valueOf(userData.getHasSoldCount()));
        // The user id is stored under key 2131623979 on both tap targets, and onClick reads it
        // back with the same key.
        viewHolder.setTag(2131624888, 2131623979, Integer.valueOf(userData.getUserID()));
        viewHolder.setTag(2131624890, 2131623979, Integer.valueOf(userData.getUserID()));
        viewHolder.setOnClickListener(2131624888, this);
        viewHolder.setOnClickListener(2131624890, this);
    }

    public TradeUserAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(2130903365, parent, false));
    }

    @Override
    public final void onClick(View v) {
        int userID;
        switch (v.getId()) {
            case 2131624888:
                userID = ((Integer) v.getTag(2131623979)).intValue();
                // This area opens list type 1 and the other opens type 2, both for the same user
                // id.
                NavigationUtil.getInstance().toSoldInventories(this.context, Integer.valueOf(1), Integer.valueOf(userID));
                return;
            case 2131624890:
                NavigationUtil.getInstance().toSoldInventories(this.context, Integer.valueOf(2), Integer.valueOf(((Integer) v.getTag(2131623979)).intValue()));
                return;
            default:
                return;
        }
    }
}
