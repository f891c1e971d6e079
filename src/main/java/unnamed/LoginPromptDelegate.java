/*
 * Binds a single fixed row asking the user to log in to see order information, and opens the login
 * screen when the row's button is tapped.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

public final class LoginPromptDelegate extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    public LoginPromptDelegate(Context context) {
        this.context = context;
    }

    @Override // unnamed.BaseRecyclerAdapter
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        // The bound item is never read, so the row looks the same whatever data it is given.
        commonViewHolder2.setVisible(R.id.layout_set_gift, false);
        commonViewHolder2.setText(R.id.tv_game_order_state, (CharSequence) "登录查看订单信息");
        commonViewHolder2.setVisible(R.id.fl_complaint, true);
        commonViewHolder2.setOnClickListener(R.id.fl_complaint, this);
    }

    @Override // unnamed.BaseRecyclerAdapter
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.item_trade_order_state, viewGroup, false));
    }

    /**
     * Only fl_complaint gets this listener in this class, and any click that reaches it opens
     * login with the flag true.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavigationUtil.getInstance().toLogin(this.context, true);
    }
}
