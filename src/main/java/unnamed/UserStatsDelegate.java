/*
 * Binds the user statistics row: three counters from TradeUserInfo, the user name from the stored
 * auth info, and a phone-binding prompt when no phone is set. Clicks on the counters open
 * inventory lists and clicks on the prompt open phone binding, all handled in this delegate's
 * onClick.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class UserStatsDelegate extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    public UserStatsDelegate(Context context) {
        this.context = context;
    }

    @Override // unnamed.BaseRecyclerAdapter
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        TradeUserInfo tradeUserInfo = (TradeUserInfo) item;
        // The for-sale count goes to tv_trade_getting, the sold count to tv_trade_bought and the
        // obtained count to tv_trade_sale.
        commonViewHolder2.setText(R.id.tv_trade_getting, (CharSequence) String.valueOf(tradeUserInfo.getForSaleCount()));
        commonViewHolder2.setText(R.id.tv_trade_bought, (CharSequence) String.valueOf(tradeUserInfo.getHasSoldCount()));
        commonViewHolder2.setText(R.id.tv_trade_sale, (CharSequence) String.valueOf(tradeUserInfo.getObtainedCount()));
        AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        // With no auth info, the name, the phone prompt and their listeners stay as the recycled
        // view had them.
        if (authInfo != null) {
            commonViewHolder2.setText(R.id.tv_trade_user_name, (CharSequence) authInfo.getUserName());
            // Without a phone, both the whole content area and the bind link open phone binding.
            if (TextUtils.isEmpty(authInfo.getPhone())) {
                commonViewHolder2.setVisible(R.id.fl_bind_phone, true);
                commonViewHolder2.setVisible(R.id.tv_user_phone, false);
                commonViewHolder2.setOnClickListener(R.id.content, this);
                commonViewHolder2.setOnClickListener(R.id.tv_click_to_bind, this);
            } else {
                commonViewHolder2.setVisible(R.id.fl_bind_phone, false);
                commonViewHolder2.setVisible(R.id.tv_user_phone, true);
                // Clearing these listeners stops a recycled row from keeping the prompt's clicks
                // once a phone is set. The phone text itself is not set here.
                commonViewHolder2.setOnClickListener(R.id.content, null);
                commonViewHolder2.setOnClickListener(R.id.tv_click_to_bind, null);
            }
        }
        commonViewHolder2.setOnClickListener(R.id.layout_trade_getting, this);
        commonViewHolder2.setOnClickListener(R.id.layout_trade_bought, this);
        commonViewHolder2.setOnClickListener(R.id.layout_trade_sale, this);
    }

    @Override // unnamed.BaseRecyclerAdapter
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.item_trade_user_info, viewGroup, false));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_click_to_bind:
            case R.id.content:
                NavigationUtil.getInstance().toBindUserPhone(this.context);
                return;
            case R.id.layout_trade_getting:
                // The layout holding tv_trade_getting passes 1 and the one holding tv_trade_bought
                // passes 2 to the same sold-inventories screen. The sale counter opens the
                // bought-inventories screen.
                NavigationUtil.getInstance().toSoldInventories(this.context, 1);
                return;
            case R.id.layout_trade_bought:
                NavigationUtil.getInstance().toSoldInventories(this.context, 2);
                return;
            case R.id.layout_trade_sale:
                NavigationUtil.getInstance().toMyBoughtInventories(this.context);
                return;
            default:
                return;
        }
    }
}
